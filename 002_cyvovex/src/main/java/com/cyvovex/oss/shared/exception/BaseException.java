/*
 * Checked exception carrying a problem code, GENERIC_ERROR unless one is given, and a singly
 * linked chain of further BaseExceptions that callers append with setNextException. getChain and
 * printChain walk that chain from this entry to its tail. toString starts with the problem label.
 * When there is a cause, the printStackTrace overrides print this exception's toString followed by
 * the cause's trace.
 */
package com.cyvovex.oss.shared.exception;

import com.cyvovex.oss.shared.type.EnumSet;

import java.io.PrintStream;
import java.io.PrintWriter;

public class BaseException
        extends Exception {
    private static final long serialVersionUID = 1L;

    private final EnumSet m_problem;

    /**
     * This field is not serialized, so a deserialized exception has no chain; null marks the tail.
     */
    private transient BaseException nextException;

    public BaseException(final EnumSet problem,
            final Throwable cause) {
        super(cause);
        // A null problem falls back to GENERIC_ERROR, so m_problem is never null when hasProblem
        // and toString use it.
        m_problem = problem == null ? GENERIC_ERROR : problem;
    }

    public BaseException(final EnumSet problem,
            final String message) {
        super(message);
        m_problem = problem == null ? GENERIC_ERROR : problem;
    }

    public BaseException(final EnumSet problem,
            final String message,
            final Throwable cause) {
        super(message,
                cause);
        m_problem = problem == null ? GENERIC_ERROR : problem;
    }

    public BaseException(final String message) {
        this(GENERIC_ERROR,
                message);
    }

    public BaseException(final String message,
            final Throwable cause) {
        this(GENERIC_ERROR,
                message,
                cause);
    }

    public BaseException(final Throwable cause) {
        this(GENERIC_ERROR,
                cause);
    }

    public final EnumSet getProblem() {
        return m_problem;
    }

    public final boolean hasProblem(final EnumSet problem) {
        return m_problem.equals(problem);
    }

    /**
     * Appends the given exception to the end of this exception's chain.
     */
    public final synchronized void setNextException(final BaseException exception) {
        // Walks to the tail and links the new exception there, so A.setNextException(B) then
        // A.setNextException(C) gives the chain A, B, C. Only the head's lock is held. Appending
        // an exception that is already in the chain would make every walk over the chain loop
        // without end.
        BaseException exceptionEntry = this;
        while (exceptionEntry.nextException != null) {
            exceptionEntry = exceptionEntry.nextException;
        }
        exceptionEntry.nextException = exception;
    }

    public final BaseException getNextException() {
        return nextException;
    }

    public final String getChain() {
        final StringBuffer strBuff = new StringBuffer();
        BaseException exceptionEntry = this;
        while (exceptionEntry != null) {
            strBuff.append(exceptionEntry.toString())
                    .append('\n');
            exceptionEntry = exceptionEntry.nextException;
        }
        return strBuff.toString();
    }

    public final void printChain() {
        BaseException exceptionEntry = this;
        while (exceptionEntry != null) {
            System.err.println(exceptionEntry);
            // For an entry that has a cause, printStackTrace prints its toString again, so that
            // line appears twice.
            exceptionEntry.printStackTrace();
            exceptionEntry = exceptionEntry.nextException;
        }
    }

    @Override
    public final void printStackTrace() {
        printStackTrace(System.err);
    }

    @Override
    public final void printStackTrace(final PrintStream stream) {
        // Without a cause the standard trace is printed. With one, this exception's own frames are
        // left out, and only its toString and the cause's full trace appear.
        if (getCause() == null) {
            super.printStackTrace(stream);
        }
        else {
            // Locking the stream keeps both parts together against other writers that lock the
            // same stream.
            synchronized (stream) {
                stream.println(this);
                getCause().printStackTrace(stream);
            }
        }
    }

    @Override
    public final void printStackTrace(final PrintWriter writer) {
        if (getCause() == null) {
            super.printStackTrace(writer);
        }
        else {
            synchronized (writer) {
                writer.println(this);
                getCause().printStackTrace(writer);
            }
        }
    }

    @Override
    public String toString() {
        // For example, label "Error", message "disk full" and no cause give "Error: disk full"; if
        // there is a cause, the cause's toString takes the message's place.
        return m_problem.getLabel() + ": " + (getCause() == null ? getMessage() : getCause()
                .toString());
    }

    public final static BaseProblem GENERIC_ERROR = new BaseProblem(1,
            "Error");

    public static class BaseProblem
            extends EnumSet {
        private static final long serialVersionUID = 1L;

        /**
         * The constructor is private, so instances of this type can only be created inside
         * BaseException.
         */
        private BaseProblem(final int id,
                final String label) {
            super(id,
                    label);
        }
    }
}
