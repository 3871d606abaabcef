/*
 * CyvovexException subtype whose constructors pass their arguments straight to the superclass,
 * using the fixed MESSAGE text when no message is given.
 */
package com.cyvovex.oss.shared.exception;

/**
 * The {@code ResourceException} class denotes that a required resource is not available.
 */
public class ResourceException extends CyvovexException {
    public static final String MESSAGE = "ResourceException: A required resource is not available.";

	public ResourceException(String message) {
		super(message);
	}

	public ResourceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Uses MESSAGE rather than the cause's own message, unlike CyvovexException(Throwable).
	 */
	public ResourceException(Throwable cause) {
		super(MESSAGE, cause);
	}

	public ResourceException() {
		super(MESSAGE);
	}

	public ResourceException(String message, String propertyKey) {
		super(message, propertyKey);
	}

	/**
	 * The arguments are copied by CyvovexException.initI18n.
	 */
	public ResourceException(String message, String propertyKey,
							 String[] args) {
		super(message, propertyKey, args);
	}

	public ResourceException(String message, Throwable cause,
							 String propertyKey) {
		super(message, cause, propertyKey);
	}

	public ResourceException(String message, Throwable cause,
							 String propertyKey, String[] args) {
		super(message, cause, propertyKey, args);
	}
}
