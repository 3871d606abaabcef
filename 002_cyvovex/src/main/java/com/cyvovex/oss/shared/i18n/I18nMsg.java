package com.cyvovex.oss.shared.i18n;

import java.io.Serializable;

/**
 * Structure of a message to be reported
 * 
 */
public class I18nMsg implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * i18n key for the error
	 */
	private String i18nKey;

	/**
	 * Args to use in error message as per {@link java.text.MessageFormat}
	 */
	private String[] args;

	/**
	 * Constructor
	 * 
	 * @param i18nKey i18n key
	 * @param args    Args to use in error message as per {@link java.text.MessageFormat}
	 */
	public I18nMsg(String i18nKey, String[] args) {
		this.i18nKey = i18nKey;
		this.args = args;
	}

	/**
	 * Constructor with no message args
	 * 
	 * @param i18nKey i18n key
	 */
	public I18nMsg(String i18nKey) {
		// Uses an empty array, not null, so callers get no-args formatting.
		this(i18nKey, new String[] {});
	}

	/**
	 * Get i18n key for the message
	 * 
	 * @return i18n msg key
	 */
	public String getKey() {
		return i18nKey;
	}

	/**
	 * Get args to use for the message
	 * 
	 * @return msg args
	 */
	public String[] getArgs() {
		// Returns the stored array itself, so changes by the caller are seen here.
		return args;
	}

	/**
	 * Returns only the key
	 */
	@Override
	public String toString() {
		// Unformatted; use AppResourceBundleHandler.formatMessage for display text.
		return i18nKey;
	}
}
