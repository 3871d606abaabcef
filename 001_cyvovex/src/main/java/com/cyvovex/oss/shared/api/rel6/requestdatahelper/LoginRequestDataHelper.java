package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

/**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the login() action. This DataHelper maintains the reserved
 * attributes "userName" and "password", which are identify the user account and
 * the user's password.
 */
public class LoginRequestDataHelper extends AdapterDataHelperImpl {

	/**
	 * The same "userName" key string is used by the other security request helpers.
	 */
	public static final String USERNAME_KEY = "userName";
	public static final String PASSWORD_KEY = "password";

    
	 /**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied Map of data. Then ensure that the resulting object passes the
	 * self-check assertions, otherwise throw a exception to indicate the
	 * structural problem.
	 * 
	 * @param data	the initial mandatory data to copy into the DataHelper.
	 * 				MUST be a non null instance of Map.
	 * @throws MissingMandatoryAttrException
	 */
	public LoginRequestDataHelper( Map data)
	throws MissingMandatoryAttrException{
		super( data);
		// For Map input, both the username and the password are mandatory.
		enforceMandatoryAttr( USERNAME_KEY);
		enforceMandatoryAttr( PASSWORD_KEY);
	}
	
	
	/**
	 * Both values must be non-null. The username is set first, so a null username throws before
	 * the password is stored.
	 */
	public LoginRequestDataHelper( String username, String password) 
	throws MissingMandatoryAttrException{
		setUsername( username);
		setPassword( password);
	}
	
	
	/**
	 * Set the username for the user into the managed data
	 * structure. This will overwrite any previously existing value for this
	 * attribute.
	 * 
	 * @param	userName	a String containing the username for the user to be
	 * 						logged in. MUST be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public void setUsername( String userName)
	throws MissingMandatoryAttrException{
		enforceNonNullAttr( USERNAME_KEY, userName);
		// The null check runs before the put, so a failed call leaves any earlier username in
		// place.
		data.put( USERNAME_KEY, userName);		
	}
	
	
	/**
	 * Return the username to be logged in from the data managed by this object.
	 * 
	 * @return	a String containing the username for the user to be logged in.
	 */
	public String getUsername(){
		return ( String) data.get( USERNAME_KEY);
	}

	
	/**
	 * Set the password for the user. This will overwrite any previously existing
	 * value for this attribute.
	 * 
	 * @param   password	a String containing the password for the user to be
	 * 						using the service. MUST be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public void setPassword( String password)
	throws MissingMandatoryAttrException{
		// The null check runs before the put, so a failed call leaves any earlier password in
		// place.
		enforceNonNullAttr( PASSWORD_KEY, password);
		data.put( PASSWORD_KEY, password);
	}
	
	
	/**
	 * Return the password to be used from the data managed by this object.
	 * 
	 * @return	a String containing the password for the user.
	 */
	public String getPassword(){
		return ( String) data.get( PASSWORD_KEY);
	}
}
