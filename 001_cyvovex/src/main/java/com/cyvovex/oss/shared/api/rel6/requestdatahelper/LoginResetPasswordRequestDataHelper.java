package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

/**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the loginPasswordReset() action. This DataHelper maintains the
 * reserved attributes "userName", "oldPassword" and "newPassword". These
 * attributes are reserved for the purpose of identifying the user account and
 * setting the new account password. For the purpose of this DataHelper, all
 * attributes are mandatory on construction and modification.
 */
public class LoginResetPasswordRequestDataHelper
        extends
            AdapterDataHelperImpl {

    /**
     * These key strings match EditMyPasswordRequestDataHelper, but here all three attributes are
     * mandatory.
     */
    public static final String USERNAME_KEY = "userName";
    public static final String OLD_PASSWORD_KEY = "oldPassword";
    public static final String NEW_PASSWORD_KEY = "newPassword";

    /**
     * Class Constructor: Create an instance of this DataHelper with the
     * supplied Map of data. Then ensure that the resulting object passes the
     * self-check assertions, otherwise throw a exception to indicate the
     * structural problem.
     * 
     * @param data
     *                the initial mandatory data to copy into the DataHelper.
     *                MUST be a non null instance of Map.
     * @throws MissingMandatoryAttrException
     */
    public LoginResetPasswordRequestDataHelper(Map data)
            throws MissingMandatoryAttrException {
        super(data);
        // The checks run in this order. When several keys are missing, the exception comes from
        // the first one, username before the passwords.
        enforceMandatoryAttr(USERNAME_KEY);
        enforceMandatoryAttr(OLD_PASSWORD_KEY);
        enforceMandatoryAttr(NEW_PASSWORD_KEY);
    }

    /**
     * Class Constructor: Create an instance of this DataHelper with the
     * supplied parameters.
     * 
     * @param userName
     *                the username of the user who's password should be changed.
     *                MUST be a non null instance of String.
     * @param oldPassword
     *                the old password for this user. MUST be a non null
     *                instance of String.
     * @param newPassword
     *                the new password to be set for this user. MUST be a non
     *                null instance of String.
     * @throws MissingMandatoryAttrException
     */
    public LoginResetPasswordRequestDataHelper(String userName,
            String oldPassword, String newPassword)
            throws MissingMandatoryAttrException {
        // The setters run in order, each null-checking its argument. A null later argument throws
        // after earlier values are stored, and the constructor then returns no object.
        setUsername(userName);
        setOldPassword(oldPassword);
        setNewPassword(newPassword);
    }

    /**
     * Set the username for the user into the managed data structure. This will
     * overwrite any previously existing value for this attribute.
     * 
     * @param userName
     *                a String containing the username for the user. MUST be a
     *                non null instance of String.
     * @throws MissingMandatoryAttrException
     */
    public void setUsername(String userName)
            throws MissingMandatoryAttrException {
        enforceNonNullAttr(USERNAME_KEY, userName);
        // Stored only after the null check, so a failed call leaves the earlier username
        // unchanged.
        data.put(USERNAME_KEY, userName);
    }

    /**
     * Return the username to be edited from the data managed by this object.
     * 
     * @return a String containing the username for the user to be edited.
     */
    public String getUsername() {
        return (String) data.get(USERNAME_KEY);
    }

    /**
     * Set the old password for the user. This will overwrite any previously
     * existing value for this attribute.
     * 
     * @param oldPassword
     *                a String containing the old password for the user. MUST
     *                be a non null instance of String.
     * @throws MissingMandatoryAttrException
     */
    public void setOldPassword(String oldPassword)
            throws MissingMandatoryAttrException {
        // Unlike EditMyPasswordRequestDataHelper, the old password here must be non-null. A null
        // throws before the put, so any earlier value stays.
        enforceNonNullAttr(OLD_PASSWORD_KEY, oldPassword);
        data.put(OLD_PASSWORD_KEY, oldPassword);
    }

    /**
     * Return the old password to be set from the data managed by this object.
     * 
     * @return a String containing the old password for the user.
     */
    public String getOldPassword() {
        return (String) data.get(OLD_PASSWORD_KEY);
    }

    /**
     * Set the new password for the user. This will overwrite any previously
     * existing value for this attribute.
     * 
     * @param newPassword
     *                a String containing the new password for the user. MUST be
     *                a non null instance of String.
     * @throws MissingMandatoryAttrException
     */
    public void setNewPassword(String newPassword)
            throws MissingMandatoryAttrException {
        enforceNonNullAttr(NEW_PASSWORD_KEY, newPassword);
        // Stored only after the null check, so a failed call leaves the earlier new password
        // unchanged.
        data.put(NEW_PASSWORD_KEY, newPassword);
    }

    /**
     * Return the new password to be set from the data managed by this object.
     * 
     * @return a String containing the new password for the user.
     */
    public String getNewPassword() {
        return (String) data.get(NEW_PASSWORD_KEY);
    }
}
