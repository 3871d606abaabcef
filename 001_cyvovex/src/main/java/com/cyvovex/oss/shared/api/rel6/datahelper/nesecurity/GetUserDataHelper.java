package com.cyvovex.oss.shared.api.rel6.datahelper.nesecurity;

import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.NEUserPrivilege;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the getUsers() method. This DataHelper relies on the data
 * structure of the parent class and maintains the reserved attributes "userName", "sessionTimeout",
 *  "sessionTimeoutEnabled", "passwordExpiry", "passwordExpiryEnabled", "accountExpiry" 
 *  "accountExpiryEnabled", "vendorUAP" and "uap". This Data Helper extends the parent class data structure
 * with the following Service API specific business logic:-
 * <ol>
 * <li>"userName" MUST be a non null String.</li>
 * <li>"uap" MUST be a non null String representing an NEUserPrivilege Enum instance</li>
 * <li>"vendorUAP" MUST be a non null String</li>
 * <li>"sessionTimeout" MUST, if present, be a Integer instance</li>
 * <li>"sessionTimeoutEnabled" MUST, if present, be a Boolean instance</li>
 * <li>"passwordExpiry" MUST, if present, be a Integer instance</li>
 * <li>"passwordExpiryEnabled" MUST, if present, be a Boolean instance</li>
 * <li>"accountExpiry" MUST, if present, be a Date instance</li>
 * <li>"accountExpiryEnabled" MUST, if present, be a Boolean instance</li>
 * </ol>
 * 
 * @see UserDataHelper
 */
public class GetUserDataHelper extends AdapterResponseDataHelperImpl {

	/**
	 * The Map constructor, the setters and checkAllAttributes all use these keys. Changing a value
	 * changes which Map entries are accepted and checked.
	 */
	public static final String USERNAME_KEY = "userName";
	public static final String UAP_KEY = "uap";
	public static final String DEVICE_UAP_KEY = "vendorUAP";
	public static final String PASSWORD_EXPIRY_KEY = "passwordExpiry";
	public static final String PASSWORD_EXPIRY_ENABLED_KEY = "passwordExpiryEnabled";
	public static final String SESSION_TIMEOUT_KEY = "sessionTimeout";
	public static final String SESSION_TIMEOUT_ENABLED_KEY = "sessionTimeoutEnabled";
	public static final String ACCOUNT_EXPIRY_KEY = "accountExpiry";
	public static final String ACCOUNT_EXPIRY_ENABLED_KEY = "accountExpiryEnabled";

	/**
	 * Class Constructor.
	 * 
	 * @param map
	 *            the Map containing the data to be stored in this Data Helper.
	 * @throws MissingMandatoryAttrException
	 */
	public GetUserDataHelper(Map map) throws MissingMandatoryAttrException {
		// Only the three mandatory keys are enforced at construction. The optional expiry and
		// timeout entries are type-checked only by checkAllAttributes.
		super(map);
		enforceMandatoryAttr(USERNAME_KEY);
		enforceMandatoryAttr(UAP_KEY);
		enforceMandatoryAttr(DEVICE_UAP_KEY);
	}

	/**
	 * Only the username is null-checked on this path. uap and deviceUap are stored as given.
	 */
	public GetUserDataHelper(String name, String uap, String deviceUap)
			throws MissingMandatoryAttrException {
		// The username is set first, so a null name throws before anything else is stored.
		setUsername(name);
		setUap(uap);
		setDeviceUap(deviceUap);
	}

	/**
	 * Return the username.
	 * 
	 * @return the userName value, as a String.
	 */
	public String getUsername() {
		return (String) data.get(USERNAME_KEY);
	}

	/**
	 * Set the username.
	 * 
	 * @param userName
	 *            the userName value to be set. MUST be a non null String
	 * @throws MissingMandatoryAttrException
	 */
	public void setUsername(String userName) throws MissingMandatoryAttrException {
		enforceNonNullAttr(USERNAME_KEY, userName);
		data.put(USERNAME_KEY, userName);
	}

	/**
	 * Return the account expiry date.
	 * 
	 * @return the accountExpiry value, as a Date.
	 */
	public Date getAccountExpiry() {
		return (Date) data.get(ACCOUNT_EXPIRY_KEY);
	}

	/**
	 * Set the account expiry date.
	 * 
	 * @param accountExpiry
	 *            the accountExpiry value to be set. MUST be a Date instance
	 */
	public void setAccountExpiry(Date accountExpiry) {
		// The optional setters store the value as given, with no type or null check. A wrong value
		// only shows up in the results of checkAllAttributes.
		data.put(ACCOUNT_EXPIRY_KEY, accountExpiry);
	}

	/**
	 * Return the account expiry enabled state.
	 * 
	 * @return the accountExpiryEnabled value, as a Boolean.
	 */
	public Boolean getAccountExpiryEnabled() {
		// May return null when the entry was never set. Unboxing to boolean without a check throws
		// NullPointerException.
		return (Boolean) data.get(ACCOUNT_EXPIRY_ENABLED_KEY);
	}

	/**
	 * Set the account expiry enabled state.
	 * 
	 * @param accountExpiryEnabled
	 *            the accountExpiryEnabled value to be set. MUST be a Boolean
	 *            instance
	 */
	public void setAccountExpiryEnabled(Boolean accountExpiryEnabled) {
		data.put(ACCOUNT_EXPIRY_ENABLED_KEY, accountExpiryEnabled);
	}

	/**
	 * Return the device UAP.
	 * 
	 * @return the deviceUap value, as a String.
	 */
	public String getDeviceUap() {
		return (String) data.get(DEVICE_UAP_KEY);
	}

	/**
	 * Set the device UAP.
	 * 
	 * @param deviceUap
	 *            the deviceUap value to be set. MUST be a non null String
	 */
	public void setDeviceUap(String deviceUap) {
		data.put(DEVICE_UAP_KEY, deviceUap);
	}

	/**
	 * Return the password expiry duration.
	 * 
	 * @return the passwordExpiry value, as a Integer.
	 */
	public Integer getPasswordExpiry() {
		// May return null when the entry was never set. Unboxing to int without a check throws
		// NullPointerException.
		return (Integer) data.get(PASSWORD_EXPIRY_KEY);
	}

	/**
	 * Set the password expiry.
	 * 
	 * @param passwordExpiry
	 *            the passwordExpiry value to be set. MUST be a Integer instance
	 */
	public void setPasswordExpiry(Integer passwordExpiry) {
		data.put(PASSWORD_EXPIRY_KEY, passwordExpiry);
	}

	/**
	 * Return the password expiry enabled state.
	 * 
	 * @return the passwordExpiryEnabled value, as a Boolean.
	 */
	public Boolean getPasswordExpiryEnabled() {
		// May return null when the entry was never set. Check for null before unboxing.
		return (Boolean) data.get(PASSWORD_EXPIRY_ENABLED_KEY);
	}

	/**
	 * Set the password expiry enabled state.
	 * 
	 * @param passwordExpiryEnabled
	 *            the passwordExpiryEnabled value to be set. MUST be a Boolean
	 *            instance
	 */
	public void setPasswordExpiryEnabled(Boolean passwordExpiryEnabled) {
		data.put(PASSWORD_EXPIRY_ENABLED_KEY, passwordExpiryEnabled);
	}

	/**
	 * Return the session duration.
	 * 
	 * @return the sessionTimeout value, as a Integer.
	 */
	public Integer getSessionTimeout() {
		// May return null when the entry was never set. Check for null before unboxing.
		return (Integer) data.get(SESSION_TIMEOUT_KEY);
	}

	/**
	 * Set the session duration.
	 * 
	 * @param sessionTimeout
	 *            the sessionTimeout value to be set. MUST be a Integer instance
	 */
	public void setSessionTimeout(Integer sessionTimeout) {
		data.put(SESSION_TIMEOUT_KEY, sessionTimeout);
	}

	/**
	 * Return the session enabled state.
	 * 
	 * @return the sessionTimeoutEnabled value, as a Boolean.
	 */
	public Boolean getSessionTimeoutEnabled() {
		// May return null when the entry was never set. Check for null before unboxing.
		return (Boolean) data.get(SESSION_TIMEOUT_ENABLED_KEY);
	}

	/**
	 * Set the session enabled state.
	 * 
	 * @param sessionTimeoutEnabled
	 *            the sessionTimeoutEnabled value to be set. MUST be a Boolean
	 *            instance
	 */
	public void setSessionTimeoutEnabled(Boolean sessionTimeoutEnabled) {
		data.put(SESSION_TIMEOUT_ENABLED_KEY, sessionTimeoutEnabled);
	}

	/**
	 * Return the user user privilege.
	 * 
	 * @return the uap value, as a String.
	 */
	public String getUap() {
		return (String) data.get(UAP_KEY);
	}

	/**
	 * Set the user user privilege.
	 * 
	 * @param uap
	 *            the uap value to be set. MUST be a non null String
	 */
	public void setUap(String uap) {
		data.put(UAP_KEY, uap);

	}

	/**
	 * Check all attributes in the managed data structure, or as passed in via
	 * the method parameter. The following business logic must be satisfied:-
	 * <ol>
	 * <li>"userName" MUST be a non null String.</li>
	 * <li>"uap" MUST be a non null String representing an NEUserPrivilege Enum
	 * instance</li>
	 * <li>"vendorUAP" MUST be a non null String</li>
	 * <li>"sessionTimeout" MUST, if present, be a Integer instance</li>
	 * <li>"sessionTimeoutEnabled" MUST, if present, be a Boolean instance</li>
	 * <li>"passwordExpiry" MUST, if present, be a Integer instance</li>
	 * <li>"passwordExpiryEnabled" MUST, if present, be a Boolean instance</li>
	 * <li>"accountExpiry" MUST, if present, be a Date instance</li>
	 * <li>"accountExpiryEnabled" MUST, if present, be a Boolean instance</li>
	 * </ol>
	 * 
	 * @param newData
	 *            the structure to be checked, in case the caller has provided
	 *            one. If no value is provided (null), the method will check the
	 *            internally managed data.
	 * @return a Map containing the attribute values that do not pass, along
	 *         with any error/advice messages to append.
	 */
	public Map checkAllAttributes(Map newData) {
		// A null argument means this helper's own data is checked.
		if (newData == null) {
			newData = data;
		}
		// LinkedHashMap keeps the failures in the order the checks run below, with userName first.
		Map results = new LinkedHashMap();
		checkStringAttribute(USERNAME_KEY, newData, null, true, results);
		checkClassAttribute(UAP_KEY, newData, String.class, null,
				true, results);
		// vendorUAP is mandatory and must be a String.
		checkClassAttribute(DEVICE_UAP_KEY, newData, String.class, null, true,
				results);
		// The remaining six attributes are optional (the false flag). They are checked only for
		// type, never for range. For example, a negative passwordExpiry passes.
		checkClassAttribute(SESSION_TIMEOUT_KEY, newData, Integer.class, null,
				false, results);
		checkClassAttribute(SESSION_TIMEOUT_ENABLED_KEY, newData, Boolean.class,
				null, false, results);
		checkClassAttribute(PASSWORD_EXPIRY_KEY, newData, Integer.class, null,
				false, results);
		checkClassAttribute(PASSWORD_EXPIRY_ENABLED_KEY, newData, Boolean.class,
				null, false, results);
		checkClassAttribute(ACCOUNT_EXPIRY_KEY, newData, Date.class, null,
				false, results);
		checkClassAttribute(ACCOUNT_EXPIRY_ENABLED_KEY, newData, Boolean.class,
				null, false, results);
		return results;
	}
}
