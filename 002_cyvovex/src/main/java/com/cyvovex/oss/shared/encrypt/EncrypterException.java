package com.cyvovex.oss.shared.encrypt;

public class EncrypterException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an instance of the <code>EncrypterException</code> with the specified detail message.
     *
     * @param msg
     *        the detail message.
     */
    public EncrypterException(final String msg) {
        super(msg);
    }

    public EncrypterException(final String msg, final Throwable t) {
        super(msg, t);
    }

    public EncrypterException(final Throwable t) {
        super(t);
    }

}
