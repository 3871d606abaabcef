/*
 * Describes one managed-object type of the model: which incoming argument maps match it, how to
 * build its primary key, which attributes to translate and which implicit objects to derive. The
 * loader fills it through the constructor, setConstraint and the add methods.
 * ModelAdapter.validate then resolves transform names, and only after that can translateMOPK and
 * the attribute translation run, since they cast transforms to Transform. translateArguments,
 * translateMOPK and computeImplicitObjects each build fresh contexts, so separate calls share no
 * translation state.
 */
package com.cyvovex.oss.shared.adapter.model;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.constraint.ConstraintDefinition;
import com.cyvovex.oss.shared.adapter.model.translation.ManagedObjectAttributeTranslationContext;
import com.cyvovex.oss.shared.adapter.model.translation.ManagedObjectTranslationContext;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.adapter.translation.Translator;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ManagedObjectDefinition {

    protected ConstraintDefinition myConstraint = null;
    protected ArrayList myAttributes = new ArrayList();
    protected ArrayList myImplicitObjects = new ArrayList();
    protected EnumSet myMOType;
    protected Translator myPKTranslator;
    protected String myTranslatorDefault;

    /**
     * Throws when the type name is not a known EnumSet entry, so a constructed definition never
     * holds a null type.
     */
    public ManagedObjectDefinition(String theMOType, Translator pkTrans, String pkTranDefault)
            throws AdapterException {
        myMOType = EnumSet.lookup(theMOType);
        if (myMOType == null)
            throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "Couldn't resolve MO Type: " + theMOType);
        myPKTranslator = pkTrans;
        myTranslatorDefault = pkTranDefault;
    }

    public EnumSet getManagedObjectType() {
        return myMOType;
    }

    public void setConstraint(ConstraintDefinition aConstraint) {
        myConstraint = aConstraint;
    }

    /**
     * A definition without a constraint matches every argument map.
     */
    public boolean matches(Map args) {
        if (myConstraint == null)
            return true;
        return myConstraint.evaluate(args);
    }

    public void addAttribute(ManagedObjectAttributeDefinition def) {
        myAttributes.add(def);
    }

    public void addImplicitObject(ImplicitObjectDefinition def) {
        myImplicitObjects.add(def);
    }

    public Iterator attributeIterator() {
        return myAttributes.iterator();
    }

    public Iterator implicitObjectIterator() {
        return myImplicitObjects.iterator();
    }

    /**
     * Each attribute definition writes into one context in list order, and that context's result
     * is returned. An attribute named "*" instead copies every argument unchanged under its own
     * key, so args {a=1, b=2} yield a=1 and b=2 as they are.
     */
    public Map translateArguments(ManagedElementPK mePK, Map args) {
        ManagedObjectAttributeTranslationContext context = new ManagedObjectAttributeTranslationContext(mePK, args);
        Iterator attributeIT = myAttributes.iterator();
        while (attributeIT.hasNext()) {
            ManagedObjectAttributeDefinition attDef = (ManagedObjectAttributeDefinition)attributeIT.next();
            if (attDef.getName() != null && attDef.getName().equals("*")) {
                // Attribute wildcard, generate all attributes.
                Iterator argsIt = args.keySet().iterator();
                while (argsIt.hasNext()) {
                    String argKey = (String)argsIt.next();
                    context.setNativeAttrName(argKey);
                    context.processResult(args.get(argKey));
                }
                // Skips translateAttribute, which would otherwise also process the wildcard's own
                // default or translators.
                continue;
            }
            attDef.translateAttribute(mePK, args, context);
        }
        return (Map)context.getResult();
    }

    /**
     * Returns null when the key's native argument is absent and no default was given. Otherwise
     * the default is used in place of the missing value, and the transform builds the PrimaryKey,
     * which can itself come back null.
     */
    public PrimaryKey translateMOPK(ManagedElementPK mePK, Map args) {
        Object source = args.get(myPKTranslator.getNativeAttrName());
        if (source == null) {
            if (myTranslatorDefault == null)
                return null;
            else
                source = myTranslatorDefault;
        }
        ManagedObjectTranslationContext context = new ManagedObjectTranslationContext(mePK, args);
        Transform transform = (Transform)myPKTranslator.getTransform();
        transform.transform(source, context);
        PrimaryKey result = (PrimaryKey)context.getResult();
        if (result == null && Trace.isDebugEnabled(getClass()))
            Trace.debug(getClass(), "PK Conversion failed source = " + source + " Transform= " + transform);
        return result;
    }

    /**
     * Gives one entry per implicit object, in definition order; each entry comes from its own
     * context so attributes of different implicit objects do not mix.
     */
    public ArrayList computeImplicitObjects(ManagedElementPK mePK, Map args) {
        ArrayList result = new ArrayList();
        Iterator anIT = myImplicitObjects.iterator();
        while (anIT.hasNext()) {
            ManagedObjectAttributeTranslationContext context = new ManagedObjectAttributeTranslationContext(mePK, args);
            ImplicitObjectDefinition imp = (ImplicitObjectDefinition)anIT.next();
            imp.translateImplicitMO(mePK, args, context);
            result.add(context.getResult());
        }
        return result;
    }

    public String toString() {
        String result = new String("Managed Object Definition: Type=" + myMOType + "\n");
        result += "Constraint: " + myConstraint;
        result += "\nAttributes: " + myAttributes;
        result += "\nImplicit Objects: " + myImplicitObjects;
        return result;
    }

    /**
     * Resolves the primary-key transform name first, then lets every attribute and implicit object
     * resolve theirs; the first unknown name stops validation with an AdapterException.
     */
    public void validate(ModelAdapter model) throws AdapterException {
        Object rawTrans = myPKTranslator.getTransform();
        if (rawTrans instanceof String) {
            Transform transform = null;
            transform = model.getTransformCollection().get((String)rawTrans);
            if (transform == null)
                throw new AdapterException(AdapterProblem.LOADING_ERROR, "Unable to resolve PK Transform: " + rawTrans);
            myPKTranslator.setTransform(transform);
        }
        Iterator attIT = myAttributes.iterator();
        while (attIT.hasNext()) {
            ManagedObjectAttributeDefinition def = (ManagedObjectAttributeDefinition)attIT.next();
            def.validate(model);
        }
        Iterator implicitMOIT = myImplicitObjects.iterator();
        while (implicitMOIT.hasNext()) {
            ImplicitObjectDefinition obj = (ImplicitObjectDefinition)implicitMOIT.next();
            obj.validate(model);
        }
    }
}
