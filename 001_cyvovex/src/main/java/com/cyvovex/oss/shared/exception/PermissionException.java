package com.cyvovex.oss.shared.exception;

import com.cyvovex.oss.shared.i18n.I18nResult;

import java.util.Collection;

/**
 * <p>
 * The PermissionException should be used to identify and deal with problems 
 * related to user permission to perform an action, either direct system 
 * permissions or finer grained user permissions.
 * <p>
 * This exception class should be used for problems that occur when trying to
 * interface with a user of the application when there is an issue related to
 * user permission.
 * 
 */
public class PermissionException extends CyvovexException implements CyvovexI18nIf {

	/**
	 * The serialization id stays fixed so serialized instances keep matching this class.
	 */
	private static final long serialVersionUID = 1l;

	public PermissionException(String errCode, String msg) {
		super(errCode, msg);
	}

	public PermissionException(String errCode, String msg, Throwable throwable) {
		super(errCode, msg, throwable);
	}

	/**
	 * orgVals goes to CyvovexException unchanged and is not read here.
	 */
	public PermissionException(String errCode, String msg, String[] orgVals) {
		super(errCode, msg, orgVals);
	}

	/**
	 * Takes the same argument types as the (errCode, msg, throwable) form, only reordered, so
	 * argument order alone decides which CyvovexException constructor runs.
	 */
	public PermissionException(String errCode, Throwable throwable, String msg) {
		super(errCode, throwable, msg);
	}

	public PermissionException(String errCode, Throwable throwable, String msg, String[] orgVals) {
		super(errCode, throwable, msg, orgVals);
	}
	
	/**
	 * A raw Collection, passed through unchanged.
	 */
	public PermissionException(String errCode, Collection internationalizedErrors) {
		super(errCode, internationalizedErrors);
	}
	
	public PermissionException(String errCode, I18nResult i18nMsg) {
		super(errCode, i18nMsg);
	}
}
