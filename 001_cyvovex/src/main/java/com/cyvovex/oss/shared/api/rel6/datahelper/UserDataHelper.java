/*
 * Carries user account attributes in a key-value map, with username and password as the two
 * required entries. The map constructor checks that both keys are present in supplied data, and
 * the value constructor sets them through setters that reject null. All other attributes, covering
 * the uap values, password and account expiry, and session timeout, are optional and stored or
 * read without checks.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

public class UserDataHelper extends AdapterDataHelperImpl
{
   public final static String USERNAME_KEY = "userName";
   public final static String PASSWORD_KEY = "password";
   public final static String UAP_KEY = "uap";
   public final static String DEVICE_UAP_KEY = "vendorUAP";
   public final static String PASSWORD_EXPIRY_KEY = "passwordExpiry";
   public final static String PASSWORD_EXPIRY_ENABLED_KEY = "passwordExpiryEnabled";
   public final static String SESSION_TIMEOUT_KEY = "sessionTimeout";
   public final static String SESSION_TIMEOUT_ENABLED_KEY = "sessionTimeoutEnabled";
   public final static String ACCOUNT_EXPIRY_KEY = "accountExpiry";
   public final static String ACCOUNT_EXPIRY_ENABLED_KEY = "accountExpiryEnabled";

   public UserDataHelper(Map data) throws MissingMandatoryAttrException
   {
      super(data);
      enforceMandatoryAttr(USERNAME_KEY);
      enforceMandatoryAttr(PASSWORD_KEY);
   }

   public UserDataHelper(String username, String password)
         throws MissingMandatoryAttrException
   {
      // Username is set first, so a null username throws before any password is stored.
      setUsername(username);
      setPassword(password);
   }

   public String getUsername()
   {
      return (String) data.get(USERNAME_KEY);
   }

   public void setUsername(String username) throws MissingMandatoryAttrException
   {
      enforceNonNullAttr(USERNAME_KEY, username);
      data.put(USERNAME_KEY, username);
   }

   public String getPassword()
   {
      return (String) data.get(PASSWORD_KEY);
   }

   public void setPassword(String password)
         throws MissingMandatoryAttrException
   {
      enforceNonNullAttr(PASSWORD_KEY, password);
      data.put(PASSWORD_KEY, password);
   }

   /**
    * The expiry of the account as a short length string representing a date
    * @return the account expiry
    */
   public String getAccountExpiry()
   {
      return (String) data.get(ACCOUNT_EXPIRY_KEY);
   }

   /**
    * The expiry of the account as a short length string representing a date
    * @param accountExpiry
    */
   public void setAccountExpiry(String accountExpiry)
   {
      data.put(ACCOUNT_EXPIRY_KEY, accountExpiry);
   }

   /**
    * The enabled flags are kept as Strings, not booleans, and nothing here parses or validates
    * their text; the same holds for the password expiry and session timeout flags.
    */
   public String getAccountExpiryEnabled()
   {
      return (String) data.get(ACCOUNT_EXPIRY_ENABLED_KEY);
   }

   public void setAccountExpiryEnabled(String accountExpiryEnabled)
   {
      data.put(ACCOUNT_EXPIRY_ENABLED_KEY, accountExpiryEnabled);
   }

   /**
    * Stored under the vendorUAP key, separate from the uap entry read by getUap.
    */
   public String getDeviceUap()
   {
      return (String) data.get(DEVICE_UAP_KEY);
   }

   public void setDeviceUap(String deviceUap)
   {
      data.put(DEVICE_UAP_KEY, deviceUap);
   }

   /**
    * Password expiry is a String with no format check, stored independently of its enabled flag;
    * setting one never changes the other.
    */
   public String getPasswordExpiry()
   {
      return (String) data.get(PASSWORD_EXPIRY_KEY);
   }

   public void setPasswordExpiry(String passwordExpiry)
   {
      data.put(PASSWORD_EXPIRY_KEY, passwordExpiry);
   }

   public String getPasswordExpiryEnabled()
   {
      return (String) data.get(PASSWORD_EXPIRY_ENABLED_KEY);
   }

   public void setPasswordExpiryEnabled(String passwordExpiryEnabled)
   {
      data.put(PASSWORD_EXPIRY_ENABLED_KEY, passwordExpiryEnabled);
   }

   /**
    * The session timeout is the only optional value stored as an Integer rather than a String, and
    * setSessionTimeout applies no null check.
    */
   public Integer getSessionTimeout()
   {
      return (Integer) data.get(SESSION_TIMEOUT_KEY);
   }

   public void setSessionTimeout(Integer sessionTimeout)
   {
      data.put(SESSION_TIMEOUT_KEY, sessionTimeout);
   }

   public String getSessionTimeoutEnabled()
   {
      return (String) data.get(SESSION_TIMEOUT_ENABLED_KEY);
   }

   public void setSessionTimeoutEnabled(String sessionTimeoutEnabled)
   {
      data.put(SESSION_TIMEOUT_ENABLED_KEY, sessionTimeoutEnabled);
   }

   public String getUap()
   {
      return (String) data.get(UAP_KEY);
   }

   /**
    * Unlike username and password, no null check is applied, so a null uap goes straight into the
    * map.
    */
   public void setUap(String uap)
   {
      data.put(UAP_KEY, uap);
   }
}
