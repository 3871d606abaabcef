/*
 * Exception for a prompt that is not recognized, built from a cause, a message, or both.
 */
package com.cyvovex.adapter.api.type.ssh;

public class UnrecognizedPromptException extends Exception {
	private static final long serialVersionUID = 1L;

	public UnrecognizedPromptException(Throwable cause) {
		super(cause);
	}

	public UnrecognizedPromptException(String message) {
		super(message);
	}

	public UnrecognizedPromptException(String message, Throwable cause) {
		super(message, cause);
	}
}
