package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.AdapterAttributeInfo;
import com.cyvovex.oss.shared.api.rel6.AdapterAttributeReturnCode;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelper;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Free-form raw attributes. Every name and value is a String, enforced by the map constructor.
 */
public class RawAttrsDataHelper extends NameValuePairsDataHelper 
		implements AdapterResponseDataHelper {

	// INSTANCE VARIABLES
    private static final long serialVersionUID = 1L;

    // CONSTRUCTORS
    /**
     * The default constructor.
     */
    public RawAttrsDataHelper() {
        super();
    }

    /**
     * The general constructor.
     * @param rawAttrs
     * @throws MissingMandatoryAttrException
     */
    public RawAttrsDataHelper( Map rawAttrs ) 
    		throws MissingMandatoryAttrException {

        // Call the supeclass constructor to set up the mechanics
        super( rawAttrs );
    }

    /** Get all the raw attributes */
    public Map getAllRawAttrs() {
        // Returns a copy, so callers cannot change the stored attributes through it.
        return super.getAllNameValuePairs();
    }

    /**Add a new raw attribute key-value pair to the collection*/
    public void addRawAttr( String name, String value ) 
    		throws MissingMandatoryAttrException {
        // Throws MissingMandatoryAttrException for a null name. An existing name is overwritten.
        super.addNameValuePair( name, value );
    }

    /**
     * Object-level API method for checking the attributes.<br>
     * Each String name is checked as a mandatory String attribute; any
     * name that is not a String is reported as an invalid class.
     */
    @Override
    public Map checkAllAttributes(Map attributes) {
        Map resultMap;

        if (attributes == null) attributes = this.data;
        resultMap = new LinkedHashMap();
        for ( Iterator i = attributes.keySet().iterator(); i.hasNext() ; )
        {
            Object nameObj = i.next();
            // Every String name is checked as mandatory, so an entry whose value is absent or not
            // a String is reported under its own name.
            if (nameObj instanceof String) 
                this.checkStringAttribute( (String)nameObj, attributes, null, true, resultMap );
            else { 
                // All non-String names report under the one key "rawAttrs", so only the last such
                // name seen stays in the result.
                resultMap.put("rawAttrs", 
                    new AdapterAttributeInfo(
                        false, Map.class, null, "rawAttrs", nameObj, AdapterAttributeReturnCode.INVALID_CLASS ) 
                );
            }
        }
        return resultMap;   
    }
}
