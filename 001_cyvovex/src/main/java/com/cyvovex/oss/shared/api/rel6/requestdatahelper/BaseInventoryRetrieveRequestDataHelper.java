package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.request.Response;

import java.util.Collection;
import java.util.Map;

/**
 ***************************************************************************
 * Base class for DataHelpers used to format attributes associated with the
 * various RetrieveAll/RetrieveFiltered bulk retrieval requests. It defines
 * the minimum attributes to ensure that these requests specify the parent
 * inventory entity.
 ***************************************************************************
 */
public class BaseInventoryRetrieveRequestDataHelper extends
		AdapterDataHelperImpl {

	/**
	 * Class Constructor: Create an empty instance of this DataHelper.
	 */
	public BaseInventoryRetrieveRequestDataHelper() {}

	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied Map of data. Then ensure that the resulting object passes the
	 * self-check assertions, otherwise throw a exception to indicate the
	 * reason.
	 * 
	 * @param map
	 *            the initial data to copy into the Data Helper.
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BaseInventoryRetrieveRequestDataHelper(Map map)
			throws MissingMandatoryAttrException {
		// No inventory-id check is made here. A map without the id attributes is accepted, and
		// getInventoryId then reports it as null.
		super(map);
	}

	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * inventory entity Id stored into the managed data.
	 * 
	 * @param inventoryId
	 *            the inventory entity Id attributes to be added to the managed
	 *            data.
	 * 
	 */
	public BaseInventoryRetrieveRequestDataHelper(
			InventoryEntityIdDataHelper inventoryId) {
		// The id is merged flat into this helper's map rather than nested, so its keys sit beside
		// any other request attributes.
		setInventoryId(inventoryId);
	}

	/**
	 * Return the inventory entity Id.
	 * 
	 * @return the InventoryEntityIdDataHelper containing the inventory entity
	 *         Id attributes contained in the managed data, or null if they
	 *         are missing.
	 * 
	 */
	public InventoryEntityIdDataHelper getInventoryId() {
		// Builds a new helper over the whole data map on each call. Any extra request keys are
		// passed along with the id attributes.
		try {
			return new InventoryEntityIdDataHelper(data);
		} catch (MissingMandatoryAttrException e) {
			// Return null rather than throwing an exception.
			return null;
		}
	}

	/**
	 * Store the inventory entity Id in the managed data.
	 * 
	 * @param inventoryId
	 *            the inventory entity Id attributes to be added to the managed
	 *            data.
	 * 
	 */
	public void setInventoryId(InventoryEntityIdDataHelper inventoryId) {
		// putAll overwrites keys of the same name. Setting a second id replaces the matching keys,
		// but keys only the earlier id had remain. A null argument throws NullPointerException.
		data.putAll(inventoryId.getData());
	}

	/**
	 * Return the payload of the response as a Collection.
	 * 
	 * @return a Collection with the entries of the successful response.
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public static Collection extractResponse(Response response)
			throws MissingMandatoryAttrException {
		return extractSuccessfulResponseList(response);
	}
}
