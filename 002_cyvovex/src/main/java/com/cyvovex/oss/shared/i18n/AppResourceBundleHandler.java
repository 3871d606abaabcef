package com.cyvovex.oss.shared.i18n;

import com.cyvovex.oss.shared.util.Trace;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

/**
 * Class that maintains the application resource bundle.
 * <p>
 * It also provides a convenience method for returning error strings for error
 * codes
 * 
 */
public final class AppResourceBundleHandler {
	/**
	 * An instance field, but its initializer runs before the constructor body, so the name is set
	 * when the constructor loads the bundle.
	 */
	private final String BUNDLE_NAME = "com.cyvovex.oss.shared.i18n.resource"; //$NON-NLS-1$
	/**
	 * The sole instance of the i18n Handler to be used by anyone
	 */
	private static final AppResourceBundleHandler me = new AppResourceBundleHandler();

	/**
	 * The loaded Resource Bundle, or <code>null</code> if it could not be loaded
	 */
	private final ResourceBundle bundle;

	/**
	 * Get the sole instance
	 * 
	 * @return The one-n-only I18n Handler
	 */
	public static AppResourceBundleHandler onlyInstance() {
		return me;
	}

	/**
	 * Load the bundle into Memory
	 */
	private AppResourceBundleHandler() {
		ResourceBundle myBundle;
		try {
			myBundle = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (Exception ex) {
			Trace.warn(AppResourceBundleHandler.class, "Unable to load Resource-bundle:" + BUNDLE_NAME);
			myBundle = null;
		}
		bundle = myBundle;
	}

	/**
	 * Get message associated with a key.
	 * 
	 * @param messageKey  Key to look-up message
	 * @return Message related to the key. If a message cannot be found, the same
	 *         key will be returned.
	 */
	public String getMessage(String messageKey) {
		try {
			// With a null bundle this throws NullPointerException, which the generic catch logs
			// before the key is returned.
			return bundle.getString(messageKey);
		}

		catch (MissingResourceException ex) {
			if (Trace.isDebugEnabled(AppResourceBundleHandler.class)) {
				Trace.debug(AppResourceBundleHandler.class, "Undefined i18n Key=" + messageKey);
			}
		}

		catch (Exception ex) {
			Trace.error(AppResourceBundleHandler.class, "Error reading i18n Key=" + messageKey, ex);
		}

		return messageKey;
	}

	/**
	 * Formats an error message.
	 * 
	 * @param messageKey  Key to look-up message
	 * @param messageArgs Arguments referenced in the message (See
	 *                    {@link MessageFormat}). If <b><code>null</code></b>, then
	 *                    the message is formatted without arguments.
	 * @return Formatted string (or key itself if a message cannot be found) . The
	 *         following rules are applied in conjunction
	 *         <ul>
	 *         <li>If messageKey is <b><code>null</code> - messageKey (
	 *         <code>null</code>) is returned</b></li>
	 *         <li>If no mapping key exists - messageKey is returned</li>
	 *         <li>If an error was encountered while parsing / formatting the
	 *         message, then the message followed by the arguments is returned</li>
	 *         </ul>
	 */
	public String formatMessage(String messageKey, final Object[] messageArgs) {

		// Null Id to format given back as well :)
		if (messageKey == null) {
			return messageKey;
		}

		final String message = getMessage(messageKey);

		// Defined ID not found
		if (messageKey.equals(message)) {
			return messageKey;
		}

		// No error message args
		final Object[] args = messageArgs == null ? new Object[] {} : messageArgs;

		try {
			// For example, "Found {0} of {1}" with args ["3","5"] gives "Found 3 of 5". Single
			// quotes in the text are MessageFormat escapes.
			return new MessageFormat(message).format(args);
		} catch (Exception e) {
			String argsString = StringUtils.join(args, ", ");
			Trace.error(AppResourceBundleHandler.class, "Error formatting i18n Message Key=" + messageKey + ", Msg="
					+ message + ", Args=" + argsString, e);
			// For example, the bad pattern "Bad {0" with args ["x","y"] yields "Bad {0 x, y".
			return message + " " + argsString;
		}
	}

	/**
	 * Get as a resourcebundle
	 *
	 * @return the loaded bundle, or <code>null</code> if it could not be loaded
	 */
	public ResourceBundle getAsResourceBundle() {
		return bundle;
	}

}
