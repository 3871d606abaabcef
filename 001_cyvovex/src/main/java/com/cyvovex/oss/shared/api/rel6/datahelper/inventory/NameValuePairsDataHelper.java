package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>NameValuePairsDataHelper.java</code> <br/><br/> <p>
 * This class is the abstract base for data helpers whose data is a map
 * of String names to String values, such as "Raw" attributes.
 * </p>
 */
public abstract class NameValuePairsDataHelper 
		extends AdapterResponseDataHelperImpl implements AdapterResponseDataHelper {
	
	// INSTANCE VARIABLES
	private static final long serialVersionUID = 1L;

	// CONSTRUCTORS
    /**
     * The default constructor.
     */
    public NameValuePairsDataHelper()	{
    	// No data is supplied, so nothing is enforced here.
    	super();
    }
	
	/**
	 * The general subclass constructor.
	 * 
	 * @param StringPairs
	 * @throws MissingMandatoryAttrException
	 */
	public NameValuePairsDataHelper( Map StringPairs ) 
			throws MissingMandatoryAttrException {
		
		// The superclass does general initialization of the inherited attributes.
		super( StringPairs );
		
		// Enforce that all names and values in the name/value pairs are Strings.
		this.enforceCollectionOfType( this.data.keySet(), String.class );
		// The map constructor requires every key and every value to be a String.
		this.enforceCollectionOfType( this.data.values(), String.class );
		
		// No further initialization or checks needed at this level.
	}

	protected Map getAllNameValuePairs(){
		// Returns a new HashMap copy of data, so changes to the returned map do not reach this
		// helper. The copy has no defined iteration order.
		return new HashMap( data );
	}
	
	protected String getValue( String name ){
	  // Returns null when the name is absent. A non-String value stored under the name fails the
	  // cast.
	  return (String)data.get( name );	
	}
	
	protected void addNameValuePair( String name, String value ) 
			throws MissingMandatoryAttrException {
		
	     // A null name is rejected. A null value is not checked here, unlike in the map
	     // constructor.
	     if ( name == null ) {
	      throw new MissingMandatoryAttrException(
	         "Invalid attributes specified for object; name is null"
	      );
	    }
	    
	    // An existing name is overwritten, so a duplicate name keeps only the last value.
	    data.put( name, value );
	}

}
