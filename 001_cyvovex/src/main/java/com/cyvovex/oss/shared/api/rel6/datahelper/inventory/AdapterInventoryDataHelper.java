package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DataHelper subclass that maintains the entityID, entityIDType and entityType fields. All inventory objects carry
 * this information when notifying the NMS of their creation, setup and deletion.
 */
public abstract class AdapterInventoryDataHelper extends AdapterResponseDataHelperImpl {
	/**
	 * Creates an AdapterInventoryDataHelper object from a set of attributes. Valid attributes are:
	 * <ul>
	 * <li><em>entityID</em>: (<em>mandatory</em>) String. The unique identifier of the GNE being created, modified or deleted.</li>
	 * <li><em>entityType</em>: (<em>mandatory</em>) String. The type of the entity.</li>
	 * <li><em>entityIDType</em>: (<em>optional</em>) String. The type of entityID provided. The supported values are AID or OID, for equipment physical address numbering or assigned OID respectively. Defaults to "Not reported".</li>
	 * </ul>
	 * @param data Map with the above key-value pairs
	 * @throws MissingMandatoryAttrException if a mandatory key is not present.
	 */
	public AdapterInventoryDataHelper(Map data) throws MissingMandatoryAttrException {
		// The superclass takes the map first; the mandatory checks below read from it, so they
		// must follow this call.
		super(data);
		// Only entityID and entityType are enforced. entityIDType is optional and is set to "Not
		// reported" when its value is null or the key is absent.
		enforceMandatoryAttr("entityID");
		enforceMandatoryAttr("entityType");
		// Default values:
		if (getEntityIDType() == null) 
			setEntityIDType("Not reported");
	}

	/**
	 * Shared by the String constructors. No mandatory-attribute check is made on these paths, so
	 * null values are stored as given, unlike the Map constructor.
	 */
	private void initializeClassSpecific(String entityID, String entityType, String entityIdType) {
		setEntityID(entityID);
		setEntityType(entityType);
		setEntityIDType(entityIdType);
	}

	
	/**
	 * Creates an AdapterInventoryDataHelper object from the given parameters with "Not reported" entityIDType
	 * @param entityID the entityID value
	 * @param entityType the entityType value
	 */
	public AdapterInventoryDataHelper(String entityID, String entityType) {
		// Uses the same default the Map constructor applies to a missing entityIDType.
		initializeClassSpecific(entityID, entityType, "Not reported");
	}

	/**
	 * Creates an AdapterInventoryDataHelper object from the given parameters
	 * @param entityID the entityID value
	 * @param entityType the entityType value
	 * @param entityIdType the entityIdType value
	 */
	public AdapterInventoryDataHelper(String entityID, String entityType, String entityIdType) {
		initializeClassSpecific(entityID, entityType, entityIdType);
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
	 */
	public void setEntityID(String entityID) {
		data.put("entityID", entityID);
	}

	/**
	 * Returns the entityIDType attribute of this object
	 * @return the entityIDType attribute of this object
	 */
	public String getEntityIDType() {
		return (String) data.get("entityIDType");
	}

	/**
	 * Sets the entityIDType attribute of this object
	 * @param entityIDType the value to be assigned to the entityIDType attribute
	 */
	public void setEntityIDType(String entityIDType) {
		data.put("entityIDType", entityIDType);
	}

	/**
	 * Returns the entityType attribute of this object
	 * @return the entityType attribute of this object
	 */
	public String getEntityType() {
		return (String) data.get("entityType");
	}

	/**
	 * Sets the entityType attribute of this object
	 * @param entityType the value to be assigned to the entityType attribute
	 */
	public void setEntityType(String entityType) {
		data.put("entityType", entityType);
	}

	/**
	 * Returns a {@link Map} describing the results of the checking of all the attributes of the specified {@link Map}
	 * or of this {@link AdapterDataHelper} object.
	 * @return the {@link Map} of the parameters with specification of whether they're mandatory or not, including
	 * the class and the result (OK, missing, null, wrong class or invalid value).
	 */
	public Map adapterInventoryCheckAllAttributes(Map dataMap) {
		// A null argument means this object's own data is checked. This method has its own name so
		// that subclasses such as CTPDataHelper can start from its result and append their own
		// checks.
		if (dataMap == null)
			dataMap = data;
		// LinkedHashMap keeps the results in check order: entityType, entityID, then entityIDType.
		Map resultMap = new LinkedHashMap();
		checkStringAttribute("entityType", dataMap, null, true, resultMap);
		checkStringAttribute("entityID", dataMap, null, true, resultMap);
		// Per the class contract, AID and OID are the supported entityIDType values; this list is
		// passed with the optional check.
		ArrayList entityIdTypeValues = new ArrayList();
		entityIdTypeValues.add("AID");
		entityIdTypeValues.add("OID");
		checkStringAttribute("entityIDType", dataMap, entityIdTypeValues, false, resultMap);
		return resultMap;
	}

	
}
