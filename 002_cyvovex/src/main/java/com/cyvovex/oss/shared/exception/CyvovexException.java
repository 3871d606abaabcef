package com.cyvovex.oss.shared.exception;

import com.cyvovex.oss.shared.i18n.I18nResult;

import java.util.Collection;

/**
 * Checked exception that can carry internationalization data beyond its message and cause: a
 * property key with optional arguments, a collection of internationalized errors, or an
 * I18nResult. Each constructor sets only the fields its parameters name and leaves the others
 * null.
 */
public class CyvovexException extends Exception implements CyvovexI18nIf {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the throwable's message, or its string form when it has none.
	 */
	private static String getMessage(Throwable t) {
		// This is static because it runs inside the constructor's super call, where instance
		// methods cannot be used. A cause with no message falls back to its toString, and a null
		// cause throws NullPointerException.
		if (t.getMessage() == null) {
			return t.toString();
		}
		return t.getMessage();
	}
	private String propKey;
	private String[] args;
	private Collection i18nErrs;
	private I18nResult i18nMsg;
	
	public CyvovexException(Throwable cause) {
		super(getMessage(cause), cause);
	}
	
	public CyvovexException(String message) {
		super(message);
	}
	
	public CyvovexException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public CyvovexException(String message, String propertyKey) {
		super(message);
		propKey = propertyKey;
	}
	
	public CyvovexException(String message, String propertyKey, Throwable cause) {
		super(message, cause);
		propKey = propertyKey;
	}
	
	public CyvovexException(String message, String propertyKey, String[] arguments) {
		super(message);
		initI18n(propertyKey, arguments);
	}
	
	public CyvovexException(String message, String propertyKey, String[] arguments, Collection internationalizedErrors) {
		// Delegating here sends the key and arguments through initI18n's copy.
		this(message, propertyKey, arguments);
		
		i18nErrs = internationalizedErrors;
	}
	
	public CyvovexException(String message, Throwable cause, String propertyKey) {
		super(message, cause);
		propKey = propertyKey;
	}
	
	public CyvovexException(String message, Throwable cause, String propertyKey, String[] arguments) {
		super(message, cause);
		initI18n(propertyKey, arguments);
	}
	
	public CyvovexException(String message, Collection internationalizedErrors) {
		super(message);
		
		i18nErrs = internationalizedErrors;
	}
	
	public CyvovexException(String message, I18nResult i18nMsg) {
		super(message);
		
		this.i18nMsg = i18nMsg;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovex.oss.shared.exception.CyvovexI18nIf#getPropertyKey()
	 */
	@Override
	public final String getPropertyKey() {
		return propKey;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovex.oss.shared.exception.CyvovexI18nIf#getArguments()
	 */
	@Override
	public final String[] getArguments() {
		// Returns the internal array itself, not a copy.
		return args;
	}
	
	/**
	 * Copies the arguments one at a time from last to first: for {"a","b"}, i starts at 2 and
	 * index 1 is copied before index 0. Later changes to the caller's array therefore do not reach
	 * args. Null arguments leave args null.
	 */
	protected final void initI18n(String propertyKey, String[] arguments) {
		propKey = propertyKey;
		if (arguments != null) {
			int i = arguments.length;
			args = new String[i];
			while (--i >= 0) {
				args[i] = arguments[i];
			}
		}
	}
	
	public Collection getInternationalizedErrors() {
		return i18nErrs;
	}
	
	public I18nResult getI18nResult() {
		return i18nMsg;
	}
}
