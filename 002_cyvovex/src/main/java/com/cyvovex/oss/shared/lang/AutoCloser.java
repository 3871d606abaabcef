/*
 * Adapts any non-null object to try-with-resources: close() passes it to the subclass's doClose
 * and logs, rather than rethrows, whatever that throws.
 */
package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.util.Trace;

import java.util.Objects;

public abstract class AutoCloser<T> implements AutoCloseable {

    private final T delegate;

    public AutoCloser(T delegate) {
        // Rejects null up front, so doClose and get() never receive null.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    // Failures while closing are logged, not rethrown
    @Override
    public void close() {
        try {
            doClose(delegate);
        } catch (Exception e) {
            Trace.error(getClass(), "Exception closing object: " + delegate, e);
        }
    }

    protected abstract void doClose(T resource) throws Exception;

    public T get() {
        return delegate;
    }

}
