package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Collection;
import java.util.Map;

/**
 * This is a special class so that the user cannot construct an invalid or incomplete data map i.e. this ensures that finished map is valid.
 */
public class DeleteXConServiceRequestDataHelper extends AdapterDataHelperImpl 
{
	/**
	 * oldXConService must be a non-empty collection of maps.
	 */
	public DeleteXConServiceRequestDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);

		enforceMandatoryAttr("oldXConService");
		Collection serviceObjs = (Collection) data.get("oldXConService");
		enforceNonEmptyCollectionOfType(serviceObjs, Map.class);
	}

	public DeleteXConServiceRequestDataHelper(Collection serviceObjs) throws MissingMandatoryAttrException 
	{
		// This goes through the same check as the map constructor, so both paths keep the same
		// rule.
		setServiceObjs(serviceObjs);
	}
	
	public Collection getServiceObjs() 
	{
		return (Collection) data.get("oldXConService");
	}

	public void setServiceObjs(Collection serviceObjs) throws MissingMandatoryAttrException 
	{
		enforceNonEmptyCollectionOfType(serviceObjs, Map.class);
		// The caller's collection is stored as given, with no conversion into new maps.
		data.put("oldXConService", serviceObjs);
	}
}
