package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

/**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the logout() action. This DataHelper maintains the reserved
 * attributes "userName", which identifies the user account to be logged out.
 */
public class LogoutRequestDataHelper extends AdapterDataHelperImpl {

	/**
	 * The same "userName" key string is used by the other security request helpers.
	 */
	public static final String USERNAME_KEY = "userName";
    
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
	public LogoutRequestDataHelper( Map data)
	throws MissingMandatoryAttrException{
		super( data);
		// For Map input, the username is the only mandatory attribute.
		enforceMandatoryAttr( USERNAME_KEY);
	}
	
	
	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied parameters.
	 * 
	 * @param username	the username of the user to be logged out.
	 * 					MUST be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public LogoutRequestDataHelper( String username) 
	throws MissingMandatoryAttrException{
		// A null username throws MissingMandatoryAttrException, and the constructor then returns
		// no object.
		setUsername( username);
	}
	
	
	/**
	 * Set the username for the user into the managed data
	 * structure. This will overwrite any previously existing value for this
	 * attribute.
	 * 
	 * @param	userName	a String containing the username for the user to be
	 * 						logged out. MUST be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public void setUsername( String userName)
	throws MissingMandatoryAttrException{
		// The null check runs before the put, so a failed call leaves any earlier username in
		// place.
		enforceNonNullAttr( USERNAME_KEY, userName);
		data.put( USERNAME_KEY, userName);		
	}
	
	
	/**
	 * Return the username to be logged out from the data managed by this object.
	 * 
	 * @return	a String containing the username for the user to be logged out.
	 */
	public String getUsername(){
		return ( String) data.get( USERNAME_KEY);
	}

}
