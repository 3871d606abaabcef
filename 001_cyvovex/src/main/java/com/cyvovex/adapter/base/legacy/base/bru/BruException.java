package com.cyvovex.adapter.base.legacy.base.bru;

/**
 * A backup, restore or file transfer step that cannot be carried out.
 */
public class BruException extends Exception {

    private static final long serialVersionUID = 1L;

    public BruException(String message) {
        super(message);
    }

    public BruException(String message, Throwable cause) {
        super(message, cause);
    }
}
