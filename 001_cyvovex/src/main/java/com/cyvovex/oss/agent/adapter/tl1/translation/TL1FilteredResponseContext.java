/*
 * Translation context that blanks results for objects outside a subtree, when the current request
 * carries a childrenOf primary key among its arguments. initialize reads the request from the
 * context and arms the filter. setAttribute reruns initialize whenever a Request is stored.
 * processResult then sets the verdict from each moPK value and passes null in place of values
 * while filtering.
 */
package com.cyvovex.oss.agent.adapter.tl1.translation;

import com.cyvovex.oss.agent.adapter.command.MessageResultContext;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.shared.adapter.translation.GranularTranslationContext;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import java.util.Map;

public class TL1FilteredResponseContext extends GranularTranslationContext {

    protected PrimaryKey _pk;
    protected boolean tl1Filter;
    protected boolean isActive;


    public TL1FilteredResponseContext(MessageResultContext context) {
        super(context);
        tl1Filter = false;
        isActive = false;
    }

    public TL1FilteredResponseContext(TranslationContext base,
                                     MessageResultContext context) {
        super(base, context);
        tl1Filter = false;
        isActive = false;
        initialize();
    }

    public void setAttribute(Object key, Object value) {
        super.setAttribute(key, value);
        // The one-argument constructor does not call initialize, so for it filtering is armed only
        // once a Request is stored through this method.
        if (value instanceof Request) {
            initialize();
        }
    }

    public void processResult(Object objValue) {
        if (isActive) {
            String nativeAttrName = (String)getAttribute("nativeAttrName");
            if (nativeAttrName.equals("moPK")) {
                PrimaryKey pk = (PrimaryKey)objValue;
                if (pk != null) {
                    // The verdict persists: values processed after moPK keep it until another
                    // non-null moPK arrives, so moPK must come before the object's other
                    // attributes.
                    tl1Filter = !pk.hasAncestorPK(_pk);
                }
            }
            if(tl1Filter) {
                super.processResult(null);
                return;
            }
        }
        super.processResult(objValue);
    }

    protected void initialize() {
        Request request = (Request)getAttribute(TL1TranslationContextHelper.request_key);
        if (request != null) {
            Map args = request.getArguments();
            if (args != null) {
               PrimaryKey pk = (PrimaryKey)args.get("childrenOf");
               if (pk != null) {
                   _pk = pk;
                   isActive = true;
               }
            }
        }
    }
}
