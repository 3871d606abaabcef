/*
 * Defines a closed set of attribute validation outcomes, each a shared constant carrying an
 * integer id and a display label that are passed to the EnumSet base. Ids 1 to 8 are errors and 9
 * to 12 are successes. isSuccess decides only by comparing the id with VALID_CLASS_ID, so the
 * numbering of the ids carries meaning and is not just a label.
 */
package com.cyvovex.oss.shared.api.rel6;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * This EnumSet is used to return information from the adapter regarding
 * attributes.  Here are the ranges for the ID:
 * ID less than 9 			Error
 * ID greater than 8 		Success
 */
public class AdapterAttributeReturnCode extends EnumSet 
{
	private static final long serialVersionUID = -4656331738522715454L;

	// error IDs
	public final static int ATTRIBUTE_MISSING_ID = 1;
	public final static int NULL_VALUE_ID = 2;
	public final static int ZERO_LENGTH_STRING_ID = 3;
	public final static int INVALID_CLASS_ID = 4;
	public final static int INVALID_OSI_ADDRESS_ID = 5;
	public final static int INVALID_IP_ADDRESS_ID = 6;
	public final static int INVALID_ADDRESS_ID = 7;
	/**
	 * Must stay below VALID_CLASS_ID, because isSuccess would report any error id of 9 or more as
	 * a success.
	 */
	public final static int INVALID_VALUE_ID = 8;

	// success IDs
	public final static int VALID_CLASS_ID = 9;
	public final static int VALID_OSI_ADDRESS_ID = 10;
	public final static int VALID_IP_ADDRESS_ID = 11;
	public final static int VALID_VALUE_ID = 12;

	// error constant
	public final static AdapterAttributeReturnCode ATTRIBUTE_MISSING = 
		new AdapterAttributeReturnCode(ATTRIBUTE_MISSING_ID, 
			"attribute is missing");
	/**
	 * Shares its label with INVALID_VALUE, so the displayed text alone cannot tell the two apart;
	 * compare ids to distinguish them.
	 */
	public final static AdapterAttributeReturnCode NULL_VALUE = 
		new AdapterAttributeReturnCode(NULL_VALUE_ID, "invalid value");
	public final static AdapterAttributeReturnCode ZERO_LENGTH_STRING = 
		new AdapterAttributeReturnCode(ZERO_LENGTH_STRING_ID, 
			"invalid string (zero length)");
	public final static AdapterAttributeReturnCode INVALID_CLASS = 
		new AdapterAttributeReturnCode(INVALID_CLASS_ID, 
			"invalid class");
	public final static AdapterAttributeReturnCode INVALID_OSI_ADDRESS = 
		new AdapterAttributeReturnCode(INVALID_OSI_ADDRESS_ID, 
			"invalid OSI address");
	public final static AdapterAttributeReturnCode INVALID_IP_ADDRESS = 
		new AdapterAttributeReturnCode(INVALID_IP_ADDRESS_ID, 
			"invalid IP address");
	public final static AdapterAttributeReturnCode INVALID_ADDRESS = 
		new AdapterAttributeReturnCode(INVALID_ADDRESS_ID, 
			"invalid IP or OSI address");
	public final static AdapterAttributeReturnCode INVALID_VALUE = 
		new AdapterAttributeReturnCode(INVALID_VALUE_ID,
			"invalid value");

	// success constant
	public final static AdapterAttributeReturnCode VALID_CLASS = 
		new AdapterAttributeReturnCode(VALID_CLASS_ID, 
		"valid class");
	public final static AdapterAttributeReturnCode VALID_OSI_ADDRESS= 
		new AdapterAttributeReturnCode(VALID_OSI_ADDRESS_ID, 
		"valid OSI address");
	public final static AdapterAttributeReturnCode VALID_IP_ADDRESS = 
		new AdapterAttributeReturnCode(VALID_IP_ADDRESS_ID, 
		"valid IP address");
	public final static AdapterAttributeReturnCode VALID_VALUE = 
		new AdapterAttributeReturnCode(VALID_VALUE_ID, 
		"valid value");

	/**
	 * Private, so the public constants are the only instances.
	 */
	private AdapterAttributeReturnCode(int id, String label)
	{
		super(id, label);
	}

	/**
	 * For example, VALID_VALUE (id 12) passes because 12 >= 9, while INVALID_VALUE (id 8) fails.
	 * Any new success code therefore needs an id of at least 9.
	 */
	public boolean isSuccess()
	{
		if (this.getId() >= VALID_CLASS_ID)
		{
			return true;
		}
		return false;
	}
}
