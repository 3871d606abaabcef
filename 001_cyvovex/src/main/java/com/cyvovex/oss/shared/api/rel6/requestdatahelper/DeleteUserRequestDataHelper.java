package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

 /**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the deleteUser() action. Each instance maintains a reserved
 * username value for the user to be deleted.
 */
public class DeleteUserRequestDataHelper extends AdapterDataHelperImpl {

	/**
	 * The same "userName" key is used by the other security request helpers.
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
	public DeleteUserRequestDataHelper( Map data)
	throws MissingMandatoryAttrException{
		super( data);
		// For Map input, the username is the only mandatory attribute.
		enforceMandatoryAttr( USERNAME_KEY);
	}


    /**
    * Class Constructor: Create an instance of this DataHelper with the
    * supplied parameters.
    *
	* @param	userName the username parameter to be stored into the
	* 			DataHelper.
	* @param	password not used; it is not stored into the DataHelper.
    * @throws MissingMandatoryAttrException
    */
	public DeleteUserRequestDataHelper( String userName, String password)
	throws MissingMandatoryAttrException{
		// The password argument is ignored. A null username throws MissingMandatoryAttrException.
		setUsername(userName);
	}


	/**
	 * Return the username to be deleted from the data managed by this object.
	 * 
	 * @return	a String containing the username for the user to be deleted.
	 */
	public String getUsername(){
		return (String) data.get(USERNAME_KEY);
	}


	/**
	 * Set the username for the user to be deleted into the managed data
	 * structure. This will overwrite any previously existing value for this
	 * attribute.
	 * 
	 * @param	userName	a String containing the username for the user to be
	 * 						deleted. MUST be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public void setUsername( String userName)
	throws MissingMandatoryAttrException{
		// The null check runs before the put, so a failed call leaves any earlier username in
		// place.
		enforceNonNullAttr( USERNAME_KEY, userName);
		data.put( USERNAME_KEY, userName);
	}

}	// End Class DeleteUserRequestDataHelper
