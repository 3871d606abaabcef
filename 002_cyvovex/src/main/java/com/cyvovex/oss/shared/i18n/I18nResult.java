package com.cyvovex.oss.shared.i18n;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Structure of an I18n result - contains execution related messages such as errors, warnings etc.
 * 
 */
public class I18nResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Errors
	 */
	private ArrayList errorList = new ArrayList();

	/**
	 * Warnings
	 */
	private ArrayList warningList = new ArrayList();

	/**
	 * Informative messages
	 */
	private ArrayList infoList = new ArrayList();


	/**
	 *Add an error. It will not check for duplicates
	 * 
	 * @param e Error
	 */
	public void addError(I18nMsg e) {
		errorList.add(e);
	}

	/**
	 * Add a warning. It will not check for duplicates. 
	 * 
	 * @param e Warning
	 */
	public void addWarning(I18nMsg e) {
		warningList.add(e);
	}

	/**
	 * Add an informative message. It will not check for duplicates. 
	 * 
	 * @param e informative message
	 */
	public void addInfo(I18nMsg e) {
		infoList.add(e);
	}

	/**
	 * Add all errors, warnings etc. from another result
	 * 
	 * @param e Result object whose messages to copy
	 */
	public void addAll(I18nResult e) {
		// Copies references only, so both results share the same I18nMsg objects.
		errorList.addAll(e.getErrors());
		warningList.addAll(e.getWarnings());
		infoList.addAll(e.getInfos());
	}

	/**
	 * Get all errors
	 * 
	 * @return Errors
	 */
	public Collection getErrors() {
		// Returns the live list, so callers can modify this result through it.
		return errorList;
	}

	/**
	 * get all warnings
	 * 
	 * @return Warnings
	 */
	public Collection getWarnings() {
		return warningList;
	}

	/**
	 * get all informative messages
	 * 
	 * @return informative messages
	 */
	public Collection getInfos() {
		return infoList;
	}

	/**
	 * get count of errors
	 * 
	 * @return count of errors
	 */
	public int getErrorCount() {
		return errorList.size();
	}

	/**
	 * get count of warnings
	 * 
	 * @return count of warnings
	 */
	public int getWarningCount() {
		return warningList.size();
	}

	/**
	 * get count of informative messages
	 * 
	 * @return count of informative messages
	 */
	public int getInfoCount() {
		return infoList.size();
	}

	/**
	 * @return the formatted errors, warnings and informative messages, one per line
	 */
	@Override
	public String toString() {
		// Messages are resolved when this runs, not when they are added. Empty sections are left
		// out, and an empty result gives "".
		StringBuffer buf = new StringBuffer();
		Iterator i = getErrors().iterator();
		if (i.hasNext())
			buf.append("Errors:\n");
		while (i.hasNext()) {
			I18nMsg msg = (I18nMsg) i.next();
			// Each message goes on its own line, indented four spaces, under its section heading.
			buf.append("    " + AppResourceBundleHandler.onlyInstance().formatMessage(msg.getKey(), msg.getArgs()) + "\n");
		}

		i = getWarnings().iterator();
		if (i.hasNext())
			buf.append("Warnings:\n");
		while (i.hasNext()) {
			I18nMsg msg = (I18nMsg) i.next();
			buf.append("    " + AppResourceBundleHandler.onlyInstance().formatMessage(msg.getKey(), msg.getArgs()) + "\n");
		}

		i = getInfos().iterator();
		if (i.hasNext())
			buf.append("Messages:\n");
		while (i.hasNext()) {
			I18nMsg msg = (I18nMsg) i.next();
			buf.append("    " + AppResourceBundleHandler.onlyInstance().formatMessage(msg.getKey(), msg.getArgs()) + "\n");
		}

		return buf.toString();
	}
}
