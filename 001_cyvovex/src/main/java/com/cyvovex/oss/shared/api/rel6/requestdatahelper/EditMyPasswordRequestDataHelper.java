package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

/**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the editMyPassword() action. This DataHelper maintains the
 * reserved attributes "userName", "oldPassword" and "newPassword". These
 * attributes are reserved for the purpose of identifying the user account and
 * setting the new account password.
 */
public class EditMyPasswordRequestDataHelper extends AdapterDataHelperImpl {

	/**
	 * These key strings match LoginResetPasswordRequestDataHelper, but here the old password is
	 * optional.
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
    * @param data	the initial mandatory data to copy into the DataHelper.
	* 				MUST be a non null instance of Map.
    * @throws MissingMandatoryAttrException
    */
	public EditMyPasswordRequestDataHelper( Map data)
	throws MissingMandatoryAttrException{
		super( data);
		// oldPassword is not enforced for Map input. Only userName and newPassword are mandatory.
		enforceMandatoryAttr( USERNAME_KEY);
		enforceMandatoryAttr( NEW_PASSWORD_KEY);
	}


	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied parameters. The old password is set to "Not reported".
	 * 
	 * @param	userName	        the username of the user who's password
	 * 						        should be changed. MUST be a non null instance
	 * 						        of String.
	 * @param	newPassword	        the new password to be set for this user. MUST
	 * 						        be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public EditMyPasswordRequestDataHelper( String userName, String newPassword)
	throws MissingMandatoryAttrException{
		// The setters run in order. A null username throws before either password is stored, and
		// the constructor then returns no object.
		setUsername(userName);
		// The two-argument form always stores the literal "Not reported" under oldPassword, so the
		// key is present rather than absent.
		setOldPassword("Not reported");
		setNewPassword(newPassword);
	}


	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied parameters.
	 * 
	 * @param	userName	        the username of the user who's password
	 * 						        should be changed. MUST be a non null instance
	 * 						        of String.
	 * @param	oldPassword	        the old password for this user.
	 * @param	newPassword	        the new password to be set for this user. MUST
	 * 						        be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public EditMyPasswordRequestDataHelper( String userName, String oldPassword, String newPassword)
	throws MissingMandatoryAttrException{
		setUsername(userName);
		setOldPassword(oldPassword);
		setNewPassword(newPassword);
	}


	/**
	 * Set the username for the user into the managed data
	 * structure. This will overwrite any previously existing value for this
	 * attribute.
	 * 
	 * @param	userName	a String containing the username for the user.
	 * 						MUST be a non null instance of String.
	 * @throws	MissingMandatoryAttrException
	 */
	public void setUsername( String userName)
	throws MissingMandatoryAttrException{
		enforceNonNullAttr( USERNAME_KEY, userName);
		data.put( USERNAME_KEY, userName);
	}


	/**
	 * Return the username to be edited from the data managed by this object.
	 * 
	 * @return	a String containing the username for the user to be edited.
	 */
	public String getUsername(){
		return ( String) data.get( USERNAME_KEY);
	}


	/**
	 * Set the old password for the user. This will overwrite any previously existing
	 * value for this attribute.
	 * 
	 * @param	oldPassword	a String containing the old password for the user.
	 */
	public void setOldPassword( String oldPassword){
		// There is no null check because the old password is optional. A null is stored under the
		// key as given.
		data.put( OLD_PASSWORD_KEY, oldPassword);
	}


	/**
	 * Return the old password to be set from the data managed by this object.
	 * 
	 * @return	a String containing the old password for the user.
	 */
	public String getOldPassword(){
		return ( String) data.get( OLD_PASSWORD_KEY);
	}


	/**
	 * Set the new password for the user. This will overwrite any previously existing
	 * value for this attribute.
	 * 
	 * @param	password	a String containing the new password for the user.
	 */
	public void setNewPassword( String password)
	throws MissingMandatoryAttrException{
		// The null check runs before the put, so a failed call leaves any earlier new password in
		// place.
		enforceNonNullAttr( NEW_PASSWORD_KEY, password);
		data.put( NEW_PASSWORD_KEY, password);
	}


	/**
	 * Return the new password to be set from the data managed by this object.
	 * 
	 * @return	a String containing the new password for the user.
	 */
	public String getNewPassword(){
		return ( String) data.get( NEW_PASSWORD_KEY);
	}

}
