package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelper;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class identifies an inventory entity by its entityID and entityType.
 */
public class InventoryEntityIdDataHelper extends
		AdapterDataHelperImpl implements AdapterResponseDataHelper {

	/**
	 * Constructor from a Map with the keys entityID and entityType
	 * @param data Map with the above keys
	 * @throws MissingMandatoryAttrException if either value is null or not present in data.
	 */
	public InventoryEntityIdDataHelper(Map data) throws MissingMandatoryAttrException {
		// Only entityID and entityType are copied out of the map; other keys are dropped and the
		// map itself is not kept. A null map throws NullPointerException here, and a non-String
		// value throws ClassCastException, before any attribute check.
		this((String)data.get("entityID"), (String)data.get("entityType"));
	}

	/**
	 * Constructor from an entityID and entityType
	 * @param entityID
	 * @param entityType
	 * @throws MissingMandatoryAttrException if either value is null
	 */
	public InventoryEntityIdDataHelper(String entityID, String entityType) throws MissingMandatoryAttrException {
		// Each setter rejects null before writing, so construction fails on the first null,
		// entityID first.
		super();
		setEntityID(entityID);
		setEntityType(entityType);
	}

	/**
	 * Returns the entityID attribute of this object
	 * @return the entityID attribute of this object
	 */
	public String getEntityID() {
		return (String)data.get("entityID");
	}
	
	/**
	 * Sets the entityID attribute of this object
	 * @param entityID the value to be assigned to the entityID attribute
	 * @throws MissingMandatoryAttrException if the attribute value is null or cannot be put into the Map
	 */
	public void setEntityID(String entityID) throws MissingMandatoryAttrException {
		// The null check comes before the put, so a rejected value leaves the earlier one in
		// place.
		enforceNonNullAttr("entityID", entityID);
		data.put("entityID", entityID);
	}

	/**
	 * Returns the entityType attribute of this object
	 * @return the entityType attribute of this object
	 */
	public String getEntityType() {
		return (String)data.get("entityType");
	}

	/**
	 * Sets the entityType attribute of this object
	 * @param entityType the value to be assigned to the entityType attribute
	 * @throws MissingMandatoryAttrException if the attribute value is null or cannot be put into the Map
	 */
	public void setEntityType(String entityType) throws MissingMandatoryAttrException {
		enforceNonNullAttr("entityType", entityType);
		data.put("entityType", entityType);
	}

	/**
	 * Returns a {@link Map} describing the results of the checking of all the attributes of this object's
	 * "data" attribute.
	 * @return the {@link Map} of the parameters with specification of whether they're mandatory or not, including
	 * the class and the result (OK, missing, null, wrong class or invalid value).
	 */
	@Override
	public Map checkAllAttributes() {
		// The no-argument form always checks this object's own data.
		return checkAllAttributes(data);
	}

	/**
	 * Returns a {@link Map} describing the results of the checking of all the attributes of the specified {@link Map}
	 * or of this {@link AdapterDataHelper} object.
	 * @return the {@link Map} of the parameters with specification of whether they're mandatory or not, including
	 * the class and the result (OK, missing, null, wrong class or invalid value).
	 */
	@Override
	public Map checkAllAttributes(Map dataMap) {
		// Only these two keys are checked. This class has no entityIDType, unlike
		// AdapterInventoryDataHelper.
		if (dataMap == null)
			dataMap = data;
		Map resultMap = new LinkedHashMap();
		checkStringAttribute("entityType", dataMap, null, true, resultMap);
		checkStringAttribute("entityID", dataMap, null, true, resultMap);
		return resultMap;
	}

}
