/*
 * Maps one target attribute to the native arguments that feed it, through an ordered list of
 * translators built from the XML MoAttribute. validate replaces transform names with Transform
 * objects from the model's collection. translateAttribute then pushes each translator's value into
 * the shared context under this attribute's name.
 */
package com.cyvovex.oss.shared.adapter.model;

import com.cyvovex.oss.netagent.adapter.xml.MoAttribute;
import com.cyvovex.oss.netagent.adapter.xml.Translator;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.model.translation.ManagedObjectAttributeTranslationContext;
import com.cyvovex.oss.shared.adapter.translation.Transform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ManagedObjectAttributeDefinition {

    String myName;
    String myDefault;
    /**
     * Translator objects in source order; each one's transform starts as whatever the XML gives
     * and is replaced by a resolved Transform in validate when it is a String.
     */
    ArrayList myTranslators = new ArrayList();

    public static ManagedObjectAttributeDefinition load(MoAttribute att) {
        return new ManagedObjectAttributeDefinition(att);
    }

    protected ManagedObjectAttributeDefinition(MoAttribute att) {
        myName = att.getName();
        myDefault = att.getDefault();
        Translator[] tranDef = att.getTranslatorArray();
        for (int i = 0;i < tranDef.length;i++) {
            myTranslators.add(new com.cyvovex.oss.shared.adapter.translation.Translator(tranDef[i].getNativeName(),
                    tranDef[i].getTransform(), tranDef[i].getConstant(), tranDef[i].getEdittag()));
        }
    }

    public String getName() {
        return myName;
    }

    /**
     * With no translators the default value is the only result; otherwise each translator adds one
     * result, so an attribute with two translators reports two values under the same name. When a
     * translator's native argument is missing from args its constant is used instead, so a
     * constant of "0" is reported when args lacks that key. A value that is present goes through
     * the transform, or straight through when there is none.
     */
    public void translateAttribute(ManagedElementPK mePK,Map args,ManagedObjectAttributeTranslationContext context) {
        
        if (myTranslators.size() == 0) {
            context.setNativeAttrName(myName);
            context.processResult(myDefault);
        }

        Iterator anIT = myTranslators.iterator();
        while (anIT.hasNext()) {
            com.cyvovex.oss.shared.adapter.translation.Translator trans = (com.cyvovex.oss.shared.adapter.translation.Translator)anIT
                    .next();
            // Set before each result so every value lands under this attribute's name, whatever
            // name the context held from an earlier attribute.
            context.setNativeAttrName(myName);
            Object source = args.get(trans.getNativeAttrName());
            
            if (source == null) {
                // don't create attribute, return the  defined constant.
                context.processResult(trans.getConstant());
            }
            else {       
                Transform transform = (Transform)trans.getTransform();
                if (transform!= null)                    
                    transform.transform(source,context);
                else  // no transform specified, directly map
                    context.processResult(source);
            }
        }
    }

    public String toString() {
        String result = new String();
        result += "Name: " + myName;
        if (myDefault != null)
            result += " Default: " + myDefault;
        if (myTranslators.size() > 0) {
            result += " Translators: ";
            Iterator anIT = myTranslators.iterator();
            while (anIT.hasNext()) {
                result += " " + anIT.next();
            }
        }
        return result;
    }

    public void validate(ModelAdapter model) throws AdapterException {
        Iterator anIT = myTranslators.iterator();
        while (anIT.hasNext()) {
            com.cyvovex.oss.shared.adapter.translation.Translator trans = (com.cyvovex.oss.shared.adapter.translation.Translator)anIT
                    .next();
            Object rawTrans = trans.getTransform();
            // Only String entries need resolving; a transform that is already an object is left as
            // it is, so a second validate call leaves resolved entries unchanged.
            if (rawTrans instanceof String) {
                Transform transform = null;
                transform = model.getTransformCollection().get((String)rawTrans);
                if (transform == null)
                    throw new AdapterException(AdapterProblem.LOADING_ERROR, "Cannot resolve transform: " + rawTrans);
                trans.setTransform(transform);
            }
        }
    }
}
