/*
 * Ignores its own argument and parses the timestamp of the response message stored under the
 * protocol-response key instead. It joins that message's date and time with a space and passes the
 * result to the date transform, using the two-digit-year pattern.
 */
package com.cyvovex.oss.agent.adapter.tl1.translation;

import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;
import com.cyvovex.oss.shared.adapter.translation.StrDateTransform;
import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

public class TL1DateTransform extends StrDateTransform {

    public TL1DateTransform(String name, ClassLoader loader)
         throws TransformException {
        super(name, loader, "yy-MM-dd HH:mm:ss");
    }

    public void transform(Object value, TranslationContext context) {
          TL1ResponseMessage resp = (TL1ResponseMessage)
               context.getAttribute(TL1TranslationContextHelper.protocolResponse_key);

          super.transform(resp.getDate() + " " + resp.getTime(), context);
    }

}
