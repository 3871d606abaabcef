/*
 * Holds request attributes in the map kept by the base helper, defining no keys, accessors or
 * validation itself.
 */
package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Map;

/**
 * Request attributes for pgNewUSPRPGM() operation.
 * 
 */
public class NewUPSRPGMDataHelper extends AdapterDataHelperImpl 
{
	/**
	 * No attributes are enforced here, so any MissingMandatoryAttrException comes from the base
	 * constructor.
	 */
	public NewUPSRPGMDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);
	}

	public NewUPSRPGMDataHelper()
	{
		super();
	}

}
