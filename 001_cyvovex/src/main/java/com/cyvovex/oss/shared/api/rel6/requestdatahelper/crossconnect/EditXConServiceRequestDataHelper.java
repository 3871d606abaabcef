package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.LayerSpecificAttrsDataHelper;
import com.cyvovex.oss.shared.request.Response;

import java.util.Map;

/**
 * Request attributes for the editXConService() operation.
 * 
 */
public class EditXConServiceRequestDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor used by base class to deserialize from a Map.
	 * @param data Data to be stored.
	 * 
	 */
	public EditXConServiceRequestDataHelper(final Map data) throws MissingMandatoryAttrException {
		super(data);
		
		// Built only to check that the identifier attributes are present in the flat map. The
		// helper is discarded, and a missing attribute stops deserialization.
		new InventoryEntityIdDataHelper(data);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param xconId Identifier of the XConService to be edited.
	 */
	public EditXConServiceRequestDataHelper(final InventoryEntityIdDataHelper xconId) {
		// Only the identifier is set. The label and the layer specific attributes stay absent
		// until their setters are called.
		setXConId(xconId);
	}

	/**
	 * Constructor.
	 * 
	 * @param xconId Identifier of the XConService to be edited.
	 * @param userLabel The new human-readable name of the service.
	 * @param layerSpecificAttrs The layer Specific attributes to be edited.
	 */
	public EditXConServiceRequestDataHelper(final InventoryEntityIdDataHelper xconId, final String userLabel, final LayerSpecificAttrsDataHelper layerSpecificAttrs) {
		setXConId(xconId);
		setUserLabel(userLabel);
		setLayerSpecificAttrs(layerSpecificAttrs);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param xconId Identifier of the XConService to be edited.
	 * @param userLabel The new human-readable name of the service.
	 */
	public EditXConServiceRequestDataHelper(final InventoryEntityIdDataHelper xconId, final String userLabel) {
		setXConId(xconId);
		setUserLabel(userLabel);
	}

	/**
	 * Get the Identifier of the XConService to be edited.
	 * 
	 * @return Identifier of the XConService to be edited.
	 */
	public InventoryEntityIdDataHelper getXConId() {
		try {
			// The identifier keys sit at the top level of data, next to usrLbl, so the helper is
			// read from the whole map. Absent keys give null rather than an exception.
			return new InventoryEntityIdDataHelper(data);
		} catch (MissingMandatoryAttrException e) {
			return null;
		}
	}

	/**
	 * Set the Identifier of the XConService to be edited.
	 * 
	 * @param xconId The Identifier of the XConService to be edited.
	 */
	public void setXConId(final InventoryEntityIdDataHelper xconId) {
		// Merges the identifier's keys into this map instead of nesting them, which is why
		// getXConId reads from data itself. A null argument throws NullPointerException.
		data.putAll(xconId.getData());
	}

	/**
	 * Get the new human-readable name of the service.
	 * 
	 * @return The new human-readable name of the service.
	 */
	public String getUserLabel() {
		return (String)data.get("usrLbl");
	}

	/**
	 * Set the new human-readable name of the service.
	 * 
	 * @param userLabel The new human-readable name of the service.
	 */
	public void setUserLabel(final String userLabel) {
		// The label is optional here, and null is stored without a check.
		data.put("usrLbl", userLabel);
	}

	/**
	 * Get the layer specific attributes to be edited.
	 * 
	 * @return The layer specific attributes to be edited.
	 */
	public LayerSpecificAttrsDataHelper getLayerSpecificAttrs() {
		try {
			if (data.containsKey("layerSpecificAttrs")) {
				// An empty helper is returned when the key is absent, so null means only that the
				// stored map failed validation.
				return new LayerSpecificAttrsDataHelper((Map)data.get("layerSpecificAttrs"));
				}
			else {
				return new LayerSpecificAttrsDataHelper();
			}
		} catch (MissingMandatoryAttrException e) {
			return null;
		}
	}

	/**
	 * Set the layer specific attributes to be edited.
	 * 
	 * @param layerSpecificAttrs The layer specific attributes to be edited.
	 */
	public void setLayerSpecificAttrs(final LayerSpecificAttrsDataHelper layerSpecificAttrs) {
		// Stores the plain attribute map, not the helper. A null argument throws
		// NullPointerException.
		data.put("layerSpecificAttrs", layerSpecificAttrs.getAllLayerSpecificAttrs());
	}

	/**
	 * Inserts this request's response data into the response supplied.
	 * @param response Response to insert the data into.
	 * @param xconServiceId The Identifier of the XConService.
	 * @throws MissingMandatoryAttrException Thrown when one of the response data attributes is missing.
	 */
	public static void insertResponseData(final Response response, final InventoryEntityIdDataHelper xconServiceId) throws MissingMandatoryAttrException {
        // The response carries only the service identifier.
        insertEntityId(response, xconServiceId);
	}

	/**
	 * Extract's the response data provided by this request.
	 * @param response Response to extract the data from.
	 * @return The Identifier of the XConService.
	 * @throws MissingMandatoryAttrException Thrown when one of the response data attributes is missing.
	 */
	public static InventoryEntityIdDataHelper extractResponse(final Response response) throws MissingMandatoryAttrException {
        return extractEntityId(response);
	}

}
