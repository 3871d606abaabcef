package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.type.EnumSet;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Generic value conversion by reflection. A value converts to a class through that class's public
 * static one-argument valueOf method (inherited ones included), for example Integer.valueOf(String),
 * String.valueOf(Object) or EnumSet.valueOf(String) for an EnumSet subclass.
 */
public class Reflect {

    /**
     * The name of the static factory methods used for conversion.
     */
    private static final String CONVERSION_METHOD = "valueOf";

    /**
     * Not instantiable; every member is static.
     */
    private Reflect() { }

    /**
     * Converts the value to an instance of newClass. A null value, or one that already is such an
     * instance, is returned as it is. A string converted to an EnumSet class may be a bare label
     * ("TL1") or the serialized form ("fqcn#TL1").
     * @throws Exception when newClass has no conversion method for the value, the method fails,
     * or its result is not a newClass
     */
    public static Object translate(Object value, Class newClass) throws Exception {
        if (null == value || null == newClass || newClass.isInstance(value)) {
            return value;
        }

        Object source = value;
        if (EnumSet.class.isAssignableFrom(newClass) && value instanceof String
                && ((String) value).indexOf('#') < 0) {
            source = newClass.getName() + '#' + value;
        }

        Method method = getTransformMethod(source.getClass(), newClass);
        Object result = method.invoke(null, new Object[] { source });
        if (!newClass.isInstance(result)) {
            throw new ClassCastException("Converting \"" + value + "\" with " + method
                    + " gave " + result + ", not a " + newClass.getName());
        }
        return result;
    }

    /**
     * Finds the static method that converts an instance of oldClass into newClass: a public static
     * valueOf of newClass with one parameter that takes an oldClass (directly, as its primitive
     * form, or as a supertype), returning newClass or one of its supertypes. Among several, the one
     * whose parameter fits oldClass most closely wins. The method is invoked with a null target.
     * @return the method, or null when there is no class to convert to (values then pass unchanged)
     * @throws Exception when newClass has no such method
     */
    public static Method getTransformMethod(Class oldClass, Class newClass) throws Exception {
        if (null == oldClass) {
            throw new IllegalArgumentException("No class to convert from");
        }
        if (null == newClass) {
            return null;
        }

        Method best = null;
        int bestRank = Integer.MAX_VALUE;
        Method[] methods = newClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!CONVERSION_METHOD.equals(m.getName()) || !Modifier.isStatic(m.getModifiers())
                    || 1 != m.getParameterTypes().length) {
                continue;
            }
            Class returned = m.getReturnType();
            if (!newClass.isAssignableFrom(returned) && !returned.isAssignableFrom(newClass)) {
                continue;
            }
            int rank = rank(m.getParameterTypes()[0], oldClass);
            if (Integer.MAX_VALUE == rank) {
                continue;
            }
            // Equal ranks: the narrower parameter type fits more closely.
            if (rank < bestRank || (rank == bestRank && rank > 0
                    && best.getParameterTypes()[0].isAssignableFrom(m.getParameterTypes()[0]))) {
                best = m;
                bestRank = rank;
            }
        }

        if (null == best) {
            throw new NoSuchMethodException("No static " + CONVERSION_METHOD + "("
                    + oldClass.getName() + ") converts to " + newClass.getName());
        }
        return best;
    }

    /**
     * How closely a parameter type fits an argument class: 0 exactly, 1 as the primitive of a
     * wrapper, 2 as a supertype; MAX_VALUE when it does not take it.
     */
    private static int rank(Class param, Class argClass) {
        if (param.equals(argClass)) {
            return 0;
        }
        if (param.isPrimitive() && argClass.equals(wrapperOf(param))) {
            return 1;
        }
        if (param.isAssignableFrom(argClass)) {
            return 2;
        }
        return Integer.MAX_VALUE;
    }

    private static Class wrapperOf(Class primitive) {
        if (Integer.TYPE.equals(primitive)) return Integer.class;
        if (Long.TYPE.equals(primitive)) return Long.class;
        if (Boolean.TYPE.equals(primitive)) return Boolean.class;
        if (Double.TYPE.equals(primitive)) return Double.class;
        if (Float.TYPE.equals(primitive)) return Float.class;
        if (Short.TYPE.equals(primitive)) return Short.class;
        if (Byte.TYPE.equals(primitive)) return Byte.class;
        if (Character.TYPE.equals(primitive)) return Character.class;
        return null;
    }
}
