package com.cyvovex.oss.shared.util.jython;

import com.cyvovex.oss.shared.util.Trace;

import java.io.InputStream;

import org.python.core.Py;
import org.python.core.PyObject;
import org.python.core.PyType;
import org.python.util.PythonInterpreter;

/**
 * Makes Java objects out of a class written in Jython. The Jython module is run once, from its
 * source, when the factory is built; each call to getJythonObject then creates a new instance of
 * the module's class, seen through the Java interface (or the Java class the Jython class
 * extends).
 * <p>
 * The class used is the one named like the module ("MyStrategy" in MyStrategy.py), or else the
 * first class of the module that extends the Java type.
 */
public class JythonToJavaFactory {

    private final Class javaType;
    private final String moduleName;
    private final PyObject jythonClass;

    /**
     * @param javaInterfaceName the Java interface, or Java class, that the Jython class implements
     * @param moduleName the module's name, also the name its class is looked up by
     * @param py the module's source
     * @throws Exception when the Java type cannot be loaded, the module fails to run, or it has no
     * class of the Java type
     */
    public JythonToJavaFactory(String javaInterfaceName, String moduleName, InputStream py)
    throws Exception {
        this.moduleName = moduleName;
        this.javaType = loadJavaType(javaInterfaceName);

        // The module runs in its own namespace, under its own name, as if it had been imported.
        PythonInterpreter interpreter = new PythonInterpreter();
        interpreter.set("__name__", moduleName);
        interpreter.execfile(py, moduleName + ".py");
        this.jythonClass = findClass(interpreter);

        if (Trace.isDebugEnabled(getClass())) {
            Trace.debug(getClass(), "Jython module " + moduleName + " provides " + jythonClass
                    + " as " + javaType.getName());
        }
    }

    /**
     * Creates a new instance of the Jython class.
     * @return the instance, as an object of the Java type given to the constructor
     * @throws Exception when the class cannot be instantiated or its instance is not of the Java
     * type
     */
    public Object getJythonObject() throws Exception {
        PyObject instance = jythonClass.__call__();
        Object javaObject = instance.__tojava__(javaType);
        if (Py.NoConversion == javaObject) {
            throw new ClassCastException("Jython class " + jythonClass + " of module " + moduleName
                    + " does not implement " + javaType.getName());
        }
        return javaObject;
    }

    /**
     * The Java type is loaded by the thread's context class loader when there is one, as Jython
     * does for the module's own Java imports.
     */
    private static Class loadJavaType(String javaInterfaceName) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (null == loader) {
            loader = JythonToJavaFactory.class.getClassLoader();
        }
        return Class.forName(javaInterfaceName, true, loader);
    }

    private PyObject findClass(PythonInterpreter interpreter) {
        PyObject named = interpreter.get(moduleName);
        if (isClassOfJavaType(named)) {
            return named;
        }

        PyObject names = interpreter.getLocals().invoke("keys");
        for (PyObject name : names.asIterable()) {
            PyObject candidate = interpreter.get(name.toString());
            if (isClassOfJavaType(candidate) && ((PyType) candidate).getProxyType() != javaType) {
                return candidate;
            }
        }
        throw new IllegalArgumentException("Jython module " + moduleName + " has no class of type "
                + javaType.getName());
    }

    private boolean isClassOfJavaType(PyObject candidate) {
        if (!(candidate instanceof PyType)) {
            return false;
        }
        Class proxy = ((PyType) candidate).getProxyType();
        return null != proxy && javaType.isAssignableFrom(proxy);
    }
}
