package com.cyvovex.adapter.api;

/**
 * Thrown by validateData() when the data of a capability, response or argument object breaks one
 * of its rules. It is unchecked, so strategies may throw it from methods that declare nothing.
 */
public class InvalidDataException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidDataException() {
        super();
    }

    public InvalidDataException(String message) {
        super(message);
    }
}
