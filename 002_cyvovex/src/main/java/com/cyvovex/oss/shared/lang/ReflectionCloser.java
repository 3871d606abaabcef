/*
 * Closes any object that has a public no-arg close() by finding that method once at construction
 * and invoking it reflectively on each close.
 */
package com.cyvovex.oss.shared.lang;

import java.lang.reflect.Method;

public class ReflectionCloser<T> extends AutoCloser<T> {

    private final Method closeMethod;

    public ReflectionCloser(T delegate) {
        super(delegate);

        // Look up a public no-arg close() on the runtime class of the delegate
        try {
            closeMethod = delegate.getClass().getMethod("close");
            closeMethod.setAccessible(true);
        } catch (NoSuchMethodException | SecurityException e) {
            throw new IllegalArgumentException("Could not get close method from object: " + delegate, e);
        }
    }

    @Override
    protected void doClose(T delegate) throws Exception {
        // An exception thrown inside close() arrives wrapped in InvocationTargetException, which
        // AutoCloser.close logs.
        closeMethod.invoke(delegate);
    }

}
