/*
 * Builds a ModelAdapter from an XML object model document, acting as the MODEL_ADAPTER component
 * loader through one shared instance. loadComponent parses the bytes and checks them against the
 * schema. It then turns each managed object into a ManagedObjectDefinition and compiles the
 * document's transforms into the adapter's collection. Finally it runs validate so transform names
 * are resolved. That order is required, because validate looks names up in the transform
 * collection and so must follow loadTransforms.
 */
package com.cyvovex.oss.shared.adapter.model;

import com.cyvovex.oss.netagent.adapter.xml.Constraint;
import com.cyvovex.oss.netagent.adapter.xml.ImplicitObject;
import com.cyvovex.oss.netagent.adapter.xml.ManagedObject;
import com.cyvovex.oss.netagent.adapter.xml.MoAttribute;
import com.cyvovex.oss.netagent.adapter.xml.ObjectModelDocument;
import com.cyvovex.oss.netagent.adapter.xml.Transform;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterComponentLoader;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.ComponentTypes;
import com.cyvovex.oss.shared.adapter.constraint.ConstraintDefinition;
import com.cyvovex.oss.shared.adapter.translation.TransformLoader;
import com.cyvovex.oss.shared.adapter.translation.Translator;
import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;

public  class ModelAdapterLoader extends
        AdapterComponentLoader {

    /**
     * Created eagerly at class load; the protected constructor leaves onlyInstance as the way for
     * outside callers to reach it.
     */
    private static ModelAdapterLoader theInstance = new ModelAdapterLoader();

    public static ModelAdapterLoader onlyInstance() {
        return theInstance;
    }

    protected  ModelAdapterLoader() {
        super(ComponentTypes.MODEL_ADAPTER);
    }

    /**
     * Process the ObjectModel.
     */
    public Object loadComponent(ByteArrayInputStream inputData,
            Adapter theAdapter) throws AdapterException {
        // Any exception inside, including the AdapterException raised for schema errors or
        // unresolved transforms, is logged and rethrown as a new COMPONENT_LOADING_ERROR carrying
        // only its message.
        try {
            XmlOptions parseOptions = new XmlOptions();
            parseOptions.setLoadLineNumbers();
            ObjectModelDocument theDocument = ObjectModelDocument.Factory.parse(inputData, parseOptions);
            // Validate against xml schema
            Collection errors = new ArrayList();
            XmlOptions validateOptions = new XmlOptions();
            // Line numbers come from parseOptions at parse time; getLine below reads them.
            validateOptions.setLoadLineNumbers();
            validateOptions.setErrorListener(errors);
            // Schema errors are gathered in the list rather than thrown, so every one is logged
            // with its line before loading stops.
            boolean success = theDocument.validate(validateOptions);
            if (!success) {
                Iterator it = errors.iterator();
                while (it.hasNext()) {
                    XmlError error = (XmlError)it.next();
                    if (Trace.isErrorEnabled(getClass()))
                        Trace.error(getClass(), inputData + " - line: " + error.getLine() + " *  " + error.getMessage());
                }
                throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR, "ModelAdapter component Validate Errors:"
                        + errors);
            }
            // Managed objects are read before transforms, which works because their transform
            // fields stay as names until validate.
            ModelAdapter theModelAdapter = new ModelAdapter(theAdapter);
            loadManagedObjectClasses(theModelAdapter, theDocument);
            loadTransforms(theModelAdapter, theDocument);
            theModelAdapter.validate(); // Perform final structure
                                                     // level check
                                                     // (resolve remaining
                                                     // references)
            return theModelAdapter;
        }
        catch (Exception e) {
            if (Trace.isErrorEnabled(getClass()))
                Trace.error(getClass(), "Failure loading model adapter", e);
            throw new AdapterException(AdapterProblem.COMPONENT_LOADING_ERROR,
                    "Failure loading model adapter component: " + e.getMessage());
        }
    }

    /**
     * For each managed object, builds the primary-key translator, then the definition with its
     * type and key default, then an optional constraint, then attribute and implicit-object
     * definitions in document order. A type name that EnumSet cannot resolve makes the constructor
     * throw and stops the whole load.
     */
    protected void loadManagedObjectClasses(ModelAdapter theAdapter, ObjectModelDocument theDocument)
            throws AdapterException {
        ManagedObject[] theMOs = theDocument.getObjectModel().getManagedObjectArray();
        for (int i = 0;i < theMOs.length;i++) {
            Translator pkTranslator = new Translator(theMOs[i].getPkTranslator().getNativeName(), theMOs[i]
                    .getPkTranslator().getTransform(), theMOs[i].getPkTranslator().getConstant(), theMOs[i]
                    .getPkTranslator().getEdittag());
            ManagedObjectDefinition newMO = new ManagedObjectDefinition(theMOs[i].getType(), pkTranslator, theMOs[i]
                    .getPkTranslator().getDefault());
            Constraint theConstraint = theMOs[i].getConstraint();
            if (theConstraint != null)
                newMO.setConstraint(ConstraintDefinition.load(theConstraint));
            MoAttribute[] theAtts = theMOs[i].getAttributeArray();
            for (int j = 0;j < theAtts.length;j++) {
                ManagedObjectAttributeDefinition newDef = ManagedObjectAttributeDefinition.load(theAtts[j]);
                newMO.addAttribute(newDef);
            }
            ImplicitObject[] implicitObjects = theMOs[i].getImplicitObjectArray();
            for (int j = 0;j < implicitObjects.length;j++) {
                ImplicitObjectDefinition newDef = ImplicitObjectDefinition.load(implicitObjects[j]);
                newMO.addImplicitObject(newDef);
            }
            // Definitions are added in document order, which is the order findMO tries them.
            theAdapter.addManagedObject(newMO);
        }
    }

    /**
     * Compile objectModel transforms.
     */
    protected void loadTransforms(ModelAdapter theAdapter, ObjectModelDocument theDoc) throws AdapterException {
        // A document without a transforms section leaves the collection as it was created, and
        // validate still searches it for every transform name.
        if (theDoc.getObjectModel().getTransforms() == null)
            return;
        Transform[] theTransforms = theDoc.getObjectModel().getTransforms().getTransformArray();
        // Compiling is delegated to the shared TransformLoader, which fills the collection that
        // validate will read and is also given the Adapter.
        TransformLoader.onlyInstance().loadTransforms(theAdapter.getTransformCollection(), theTransforms,
                theAdapter.getAdapter());
    }
}
