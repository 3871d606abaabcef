/*
 * Holds the attribute definitions of one implicit object read from the XML model and runs them as
 * a group. The constructor wraps each MoAttribute in a ManagedObjectAttributeDefinition. validate
 * resolves their transforms against a ModelAdapter. translateImplicitMO then passes the same args
 * and context through every attribute in order, so each one adds its value to a single shared
 * result.
 */
package com.cyvovex.oss.shared.adapter.model;

import com.cyvovex.oss.netagent.adapter.xml.ImplicitObject;
import com.cyvovex.oss.netagent.adapter.xml.MoAttribute;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.model.translation.ManagedObjectAttributeTranslationContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ImplicitObjectDefinition {

    /**
     * Kept in the order of the source attribute array, which is also the order in which results
     * reach the context.
     */
    protected ArrayList myAttributes = new ArrayList();
    
    public static ImplicitObjectDefinition load(ImplicitObject obj) {
        return new ImplicitObjectDefinition(obj);
    }
    
    protected ImplicitObjectDefinition(ImplicitObject obj) {
        MoAttribute[] atts = obj.getAttributeArray();
        for (int i = 0; i < atts.length;i++) {
            myAttributes.add(new ManagedObjectAttributeDefinition(atts[i]));
        }
    }
    
    public String toString() {
        String result  = new String();
        Iterator anIT = myAttributes.iterator();
        while (anIT.hasNext()) {
            result += " " + anIT.next();
        }
        return result;
    }
    
    public void validate(ModelAdapter model) throws AdapterException {
        Iterator anIT = myAttributes.iterator();
        while (anIT.hasNext()) {
            ManagedObjectAttributeDefinition att = (ManagedObjectAttributeDefinition)anIT.next();
            att.validate(model);
        }
    }
    
    /**
     * Returns whatever the caller's context has collected, cast to Map; the context is not reset
     * here, so it may already hold earlier results.
     */
    public Map translateImplicitMO(ManagedElementPK mePK , Map args ,ManagedObjectAttributeTranslationContext  context) {
        Iterator anIT = myAttributes.iterator();
        while (anIT.hasNext()) {
            ManagedObjectAttributeDefinition def = (ManagedObjectAttributeDefinition)anIT.next();
            def .translateAttribute( mePK,  args,  context);
        }
        return (Map)context.getResult();
    }
}
