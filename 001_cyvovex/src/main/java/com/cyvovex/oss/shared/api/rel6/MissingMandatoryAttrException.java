package com.cyvovex.oss.shared.api.rel6;

/**
 * A more specific type of exception. 
 * <p>
 * Marker class to let us distinguish a
 * missing mandatory attribute exception that may be thrown by our 
 * ATTRIBUTE VALIDATOR methods.
 */
public class MissingMandatoryAttrException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception, so callers of the enforce and extract helpers have to catch it or declare
	 * it.
	 */
	public MissingMandatoryAttrException(String message) {
		super(message);
	}
}
