package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.LayerSpecificAttrsDataHelper;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.AdministrativeState;

import java.util.Map;

/**
 * This Data Helper class is to be used in conjunction with the
 * TTPBasicMediationService API and is the applicable Data Helper for an
 * editTTPNormalized() request. The Class Constructor defines the format for the
 * request data. There is no additional specialization required for the setter
 * accessor methods.
 * 
 * The resource Id MUST be specified by passing a DataHelper containing the Id
 * attributes to the class constructor. A TTP Id is formatted according to the
 * InventoryEntityIdDataHelper specifications as this TTP is a first class
 * resource; i.e. it can be found in the global inventory.
 * 
 * The attributes of the resource which are to be edited MUST be specified using
 * the setter accessor method(s).
 * 
 * Consult the API documentation associated with the TTPBasicMediationService
 * for more detailed information regarding resource Id formats and Layer Mapping
 * Names.
 * 
 * @see InventoryEntityIdDataHelper
 * @see LayerSpecificAttrsDataHelper
 */
public class EditTTPNormalizedRequestDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1L;

	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied Map of data. Then ensure that the resulting object passes the
	 * self-check assertions, otherwise throw a exception to indicate the
	 * structural problem.
	 * 
	 * @param map
	 *            the initial data to copy into the DataHelper.
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public EditTTPNormalizedRequestDataHelper(Map map)
			throws MissingMandatoryAttrException {
		// The parent takes the map first. The id check below then runs against the caller's map.
		super(map);

		// Validates that the map holds a TTP Id
		new InventoryEntityIdDataHelper(map);
	}

	/**
	 * Class Constructor: Create an instance of this DataHelper for the given
	 * TTP. The supplied DataHelper must be formatted according to the
	 * conventions for an InventoryEntityId as it defines the TTP being
	 * manipulated.
	 * 
	 * @param ttpId
	 *            the initial data to copy into the DataHelper.
	 */
	public EditTTPNormalizedRequestDataHelper(InventoryEntityIdDataHelper ttpId) {
		// The TTP id is merged flat into the data map. A null ttpId throws NullPointerException.
		setTTPId(ttpId);
	}

	/**
	 * Class Constructor: Create an instance of this DataHelper with the
	 * supplied parameters.
	 * 
	 * @param ttpId
	 *            the initial data to copy into the DataHelper.
	 * @param administrativeState
	 *            the AdminSt value to be set in the DataHelper.
	 * @param layerSpecificAttrs
	 *            the TTPLayerAttributes Map to be embedded into this
	 *            DataHelper.
	 */
	public EditTTPNormalizedRequestDataHelper(
			InventoryEntityIdDataHelper ttpId,
			AdministrativeState administrativeState,
			LayerSpecificAttrsDataHelper layerSpecificAttrs) {
		// A null ttpId or layerSpecificAttrs throws NullPointerException. A null
		// administrativeState is stored under "adminSt" as given.
		setTTPId(ttpId);
		setAdministrativeState(administrativeState);
		setLayerSpecificAttrs(layerSpecificAttrs);
	}

	/**
	 * Return the TTP ResourceId.
	 * 
	 * @return the inventory entity Id of the TTP being manipulated as a
	 *         DataHelper.
	 */
	public InventoryEntityIdDataHelper getTTPId() {
		try {
			// A new helper is built over the whole data map on each call. Missing id attributes
			// give null rather than an exception.
			return new InventoryEntityIdDataHelper(data);
		} catch (MissingMandatoryAttrException e) {
			// Return null rather than throwing an exception.
			return null;
		}
	}

	/**
	 * Set the TTP ResourceId.
	 * 
	 * @param ttpId
	 *            the Id of the TTP to be manipulated, formatted as an
	 *            InventoryEntityIdDataHelper.
	 * 
	 */

	public void setTTPId(InventoryEntityIdDataHelper ttpId) {
		// putAll overwrites keys of the same name. Keys that only an earlier id had are kept.
		data.putAll(ttpId.getData());
	}

	/**
	 * Set the AdministrativeState value in the DataHelper.
	 * 
	 * @param administrativeState
	 *            the AdministrativeState to be applied to the specified TTP.
	 */
	public void setAdministrativeState(AdministrativeState administrativeState) {
		// The enum object itself is stored, not a label, so the getter casts it straight back.
		data.put("adminSt",
				administrativeState);
	}

	/**
	 * Return the AdministrativeState to be applied to the specified TTP.
	 * 
	 * @return the AdministrativeState set in the DataHelper.
	 */
	public AdministrativeState getAdministrativeState() {
		return (AdministrativeState) data
				.get("adminSt");
	}

	/**
	 * Return the LayerSpecificAttrsDataHelper to be applied to the specified
	 * TTP.
	 * 
	 * @return the DataHelper containing the layer-specific data for the
	 *         specified TTP, an empty one if none is set.
	 */
	public LayerSpecificAttrsDataHelper getLayerSpecificAttrs() {
		try {
			// An absent key gives an empty helper, so callers get null only when the stored map
			// fails LayerSpecificAttrsDataHelper's checks.
			if (data.containsKey("layerSpecificAttrs")) {
				return new LayerSpecificAttrsDataHelper(
						(Map) data
								.get("layerSpecificAttrs"));
			} else {
				return new LayerSpecificAttrsDataHelper();
			}
		} catch (MissingMandatoryAttrException e) {
			// Return null rather than throwing an exception.
			return null;
		}
	}

	/**
	 * Set the layer-specific attributes for the returned TTP.
	 * 
	 * @param layerSpecificAttrs
	 *            the DataHelper containing the layer-specific attribute data
	 *            for the TTP.
	 * 
	 */
	public void setLayerSpecificAttrs(
			LayerSpecificAttrsDataHelper layerSpecificAttrs) {
		// Only the Map returned by getAllLayerSpecificAttrs is stored, not the helper. The getter
		// wraps it again, so each call returns a new helper.
		data.put("layerSpecificAttrs",
				layerSpecificAttrs.getAllLayerSpecificAttrs());
	}

	/**
	 * Helper method for formatting an overall response structure with the
	 * supplied TTP attribute data. This convenience method can be used to
	 * correctly handle formatting of the data structure when constructing a
	 * valid response to return to the requesting process.
	 * 
	 * @param response
	 *            the API proprietary response data structure that is to be
	 *            updated.
	 * @param ttpId
	 *            the response attribute data to be added to the
	 *            structure, formatted as an InventoryEntityIdDataHelper.
	 */
	public static void insertResponseData(Response response,
			InventoryEntityIdDataHelper ttpId)
			throws MissingMandatoryAttrException {
		// Pairs with extractResponse on the reading side. The response carries only the TTP entity
		// id.
		insertEntityId(response, ttpId);
	}

	/**
	 * Helper method for converting the supplied API-proprietary response
	 * structure into a DataHelper. It is intended that this method should be
	 * used by the post-processing / transform routines prior to return of data
	 * to the user.
	 * 
	 * @param response
	 *            the API proprietary response data structure that is to be
	 *            wrapped into a DataHelper structure.
	 * @return the DataHelper containing the TTP attributes contained in the
	 *         supplied response structure.
	 */
	public static InventoryEntityIdDataHelper extractResponse(Response response)
			throws MissingMandatoryAttrException {
		// Reads back the entity id written by insertResponseData.
		return extractEntityId(response);
	}
}
