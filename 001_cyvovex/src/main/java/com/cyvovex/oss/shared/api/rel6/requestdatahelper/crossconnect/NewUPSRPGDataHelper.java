/*
 * Carries request attributes in the base helper's map, adding no keys, accessors or
 * mandatory-attribute checks of its own.
 */
package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

/**
 * Request attributes for pgNewUSPRPG() operation.
 * 
 */
public class NewUPSRPGDataHelper extends AdapterDataHelperImpl 
{
	/**
	 * Any MissingMandatoryAttrException can only come from the base constructor, since this class
	 * enforces no attributes.
	 */
	public NewUPSRPGDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);
	}

	public NewUPSRPGDataHelper()
	{
		super();
	}

}
