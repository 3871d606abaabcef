package com.cyvovex.oss.shared.exception;

import java.io.Serializable;

/**
 * Provides the property key and arguments of an internationalized message.
 */
public interface CyvovexI18nIf extends Serializable {

	/**
	 * Return the property key used to retrieve the I18n message associated with this exception.
	 * 
	 * @return The message property key or {@code null}
	 */
	String getPropertyKey();

	/**
	 * Return the arguments used to format the I18n message associated with this exception.
	 * 
	 * @return The array of arguments or {@code null}
	 */
	String[] getArguments();
}
