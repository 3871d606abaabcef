/*
 * Builds and reads the request map for retrieving one TTP: on top of what the base class keeps
 * from a map or an inventory id, it holds a non-null TTPPK under "moPK". Replies come back as a
 * list of maps, and extractResponse wraps each map as a TTPDataHelper.
 */
package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.TTPDataHelper;
import com.cyvovex.oss.shared.request.Response;

import java.util.Collection;
import java.util.Map;

public class TTPRetrieveRequestDataHelper extends BaseInventoryRetrieveRequestDataHelper 
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is an inner, non-static class, so it can only be created through an outer instance;
	 * extractResponse uses it to wrap each reply map as a TTPDataHelper.
	 */
	private class TTPHelperFactory implements AdapterDataHelperFactory 
	{
		@Override
		public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException 
		{
			return new TTPDataHelper(data);
		}

		@Override
		public Class getHelperType() 
		{
			return TTPDataHelper.class;
		}
	}

	public TTPRetrieveRequestDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);

		// The value is read back and stored again through setMOPK so that a missing or null moPK
		// throws MissingMandatoryAttrException; a value that is not a TTPPK fails the cast
		// instead.
		setMOPK((TTPPK) data.get("moPK"));
	}

	/**
	 * This leaves moPK unset; extractResponse uses it only as the enclosing instance for the inner
	 * factory.
	 */
	public TTPRetrieveRequestDataHelper() 
	{

	}

	public TTPRetrieveRequestDataHelper(InventoryEntityIdDataHelper inventoryId, TTPPK ttpPK) throws MissingMandatoryAttrException 
	{
		super(inventoryId);
		setMOPK(ttpPK);
	}

	public TTPPK getMOPK() 
	{
		return (TTPPK) data.get("moPK");
	}

	public void setMOPK(TTPPK ttpPK) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("moPK", ttpPK);
		data.put("moPK", ttpPK);
	}

	public static Collection extractResponse(Response response) throws MissingMandatoryAttrException 
	{
		// Each map in the successful reply list is handed to the factory, giving a collection of
		// TTPDataHelper objects.
		return mapsToHelpers(extractSuccessfulResponseList(response), new TTPRetrieveRequestDataHelper().new TTPHelperFactory());
	}
}
