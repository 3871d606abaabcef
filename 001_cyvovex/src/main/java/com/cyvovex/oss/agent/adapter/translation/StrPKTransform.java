/*
 * Builds a primary key from a string. It prefixes the text form of the network-element key held in
 * the context and passes the result to the key class's StringBuffer constructor. validateClass
 * finds and stores that constructor at construction time, and both transform and clone rely on it
 * being set. Created keys go to the child transforms.
 */
package com.cyvovex.oss.agent.adapter.translation;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.shared.adapter.translation.TransformError;
import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;
import com.cyvovex.oss.shared.util.Trace;

import java.lang.reflect.Constructor;

public class StrPKTransform extends TransformImpl {
    /**
     * Public constructor of the key class that takes one StringBuffer; its declaring class is the
     * key class that clone reuses.
     */
    protected Constructor _constructor;

    public StrPKTransform(Class pkClass)
	    throws TransformException {
        super(String.class, PrimaryKey.class);
        validateClass(pkClass);
    }

    public StrPKTransform(String name, ClassLoader loader, Class pkClass)
	    throws TransformException {
        super(name, loader, String.class, PrimaryKey.class);
        validateClass(pkClass);
    }

    public StrPKTransform(String pkClassStr)
	    throws TransformException {
        super(String.class, PrimaryKey.class);
        validateClass(classStrToClass(pkClassStr));
    }

    public StrPKTransform(String name, ClassLoader loader, String pkClassStr)
	    throws TransformException {
        super(name, loader, String.class, PrimaryKey.class);
        validateClass(classStrToClass(pkClassStr));
    }

    /**
     * Returns null instead of throwing if rebuilding with the same key class fails.
     */
    public Object clone(String name) {
	try {
	    return new StrPKTransform(name, _classLoader,
                                      _constructor.getDeclaringClass());
	}
        catch (TransformException e) {
	    return null;
	}
    }

    public void transform(Object value, TranslationContext context) {
        String pkStr = (String) value;

        PrimaryKey reqPK = (PrimaryKey)context.getAttribute("nePK");
        // Without an nePK attribute, which setRequest on the context helper stores, no key is
        // produced and the children receive nothing.
        if (reqPK != null) {
            String rootPKStr = reqPK.toString();
            // For example, an nePK whose toString is "NE1/" and a value "SLOT2" give "NE1/SLOT2".
            String newPKStr = rootPKStr + pkStr;

            StringBuffer[] args = {new StringBuffer(newPKStr)};
            Object obj = null;
            try {
                obj = _constructor.newInstance(args);
            } 
            catch (Exception e) {
               if (Trace.isErrorEnabled(getClass())) {
                 Trace.error(getClass(),
                               "Error instantiating PrimaryKey", e);
               }
               // On failure the error is logged when error tracing is enabled, and the children
               // are skipped.
               return;
            }
            transformChildren(obj, context);
        }
    }

    protected void validateClass(Class pkClass) throws TransformException {
        if (!PrimaryKey.class.isAssignableFrom(pkClass)) {
            throw getException(TransformError.ILLEGAL_ARGUMENT,
                "Class for PK transformation must be "
                + "instance of PrimaryKey");
        }
        Class[] args = {StringBuffer.class};
        try {
            _constructor = pkClass.getConstructor(args);
        } 
        catch (NoSuchMethodException e) {
            throw getException(TransformError.OBJECT_DOES_NOT_EXIST, e);
        }
    }

}
