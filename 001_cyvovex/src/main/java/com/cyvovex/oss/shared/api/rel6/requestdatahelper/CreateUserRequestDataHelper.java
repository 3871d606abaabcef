package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.UserDataHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used by the NE Security Service API. It is the applicable Data
 * Helper for the createUser() method. This DataHelper extends the constraints
 * of the parent class, to mandate the specific sub dataHelper type
 * UserDataHelper.
 * 
 * @see UserDataHelper
 */
public class CreateUserRequestDataHelper extends AdapterDataHelperImpl {


	/**
	 * the user DataHelper instanced created from the wrapped data, if the data
	 * conforms with the business rules of that type
	 */
	private UserDataHelper userDataHelper;


	/**
	 * Class Constructor.
	 * 
	 * @param	data	the Map containing the data to be stored in this Data
	 * 					Container.
	 * @throws	MissingMandatoryAttrException
	 */
	public CreateUserRequestDataHelper(Map data)
	throws MissingMandatoryAttrException{
		super( data);
		// Built from the same map, so a map that fails UserDataHelper's rules also makes this
		// constructor throw.
		this.userDataHelper = new UserDataHelper( data);
	}


	/**
	 * Class Constructor.
	 * 
	 * @param	userDataHelper	the DataHelper containing the User username
	 * 							and password.
	 * @throws	MissingMandatoryAttrException
	 */
		public CreateUserRequestDataHelper( UserDataHelper userDataHelper)
		throws MissingMandatoryAttrException{
		super( userDataHelper.getData());
		// The helper is kept as passed, not rebuilt from the map, so the Map constructor's checks
		// do not run on this path.
		this.userDataHelper = userDataHelper;
	}


	/**
	 * Return the user DataHelper embedded from checking the data structure
	 * managed by this object.
	 * 
	 * @return	the UserDataHelper embedded instance, if all checks on the
	 * 			managed data structure passed.
	 */
	public UserDataHelper getUserDataHelper(){
		return userDataHelper;					// Return DataHelper as is
	}


	/**
	 * Set account details from a UserDataHelper object.<br>
	 * <br>
	 * Note that the managed data content will be replaced with a copy of the
	 * content of this DataHelper.
	 * 
	 * @param	userDataHelper	the DataHelper containing the data content with
	 * 							which the managed data structure should be
	 * 							replaced.
	 * 
	 */
	public void setUserDataHelper(UserDataHelper userDataHelper){
		// The map is copied, so later changes to the user helper's map no longer reach this
		// helper's data. The stored helper reference still sees them, and the two can then differ.
		data = new HashMap( userDataHelper.getData());
		this.userDataHelper = userDataHelper;
	}

}	// End Class CreateUserRequestDataHelper
