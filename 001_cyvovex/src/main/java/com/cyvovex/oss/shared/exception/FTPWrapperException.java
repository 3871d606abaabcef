/*
 * Checked exception with the four standard Exception constructors, each passing its arguments
 * straight to the superclass unchanged.
 */
package com.cyvovex.oss.shared.exception;

public class FTPWrapperException extends Exception {

	public FTPWrapperException() {
		super();
	}

	public FTPWrapperException(String message) {
		super(message);
	}

	public FTPWrapperException(Throwable cause) {
		super(cause);
	}

	public FTPWrapperException(String message, Throwable cause) {
		super(message, cause);
	}
}
