package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.AdminState;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.CPType;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.StateData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AdapterDataHelper subclass that specifies a card managed entity. This is used by the adapter to notify the NMS of
 * the creation, setup and deletion of such an object on the actual GNE EMS.
 */
public class CircuitPackDataHelper extends PhysicalEquipmentDataHelper {
	/**
	 * Creates a CircuitPackDataHelper object from a set of attributes. Valid attributes are:
	 * <ul>
	 * <li><em>moPK</em>: (<em>mandatory</em>) {@link CircuitPackPK}. Identifies the object.</li>
	 * <li><em>moType</em>: (<em>mandatory</em>) {@link CPType}. The entity type of the represented object.</li>
	 * <li><em>cpName</em>: (<em>optional</em>) String. Represents this object's name. Defaults to "Not reported".</li>
	 * <li><em>clei</em>: (<em>optional</em>) String. Represents this object's CLEI code. Defaults to "Not reported".</li>
	 * <li><em>partNum</em>: (<em>optional</em>) String. Represents this object's part number. Defaults to "Not reported".</li>
	 * <li><em>pec</em>: (<em>optional</em>) String. Represents this object's PEC code. Defaults to "Not reported".</li>
	 * <li><em>sn</em>: (<em>optional</em>) String. Represents this object's serial number. Defaults to "Not reported".</li>
	 * <li><em>hwVer</em>: (<em>optional</em>) String. Represents this object's hardware version. Defaults to "Not reported".</li>
	 * <li><em>fwVer</em>: (<em>optional</em>) String. Represents this object's firmware version. Defaults to "Not reported".</li>
	 * <li><em>swVer</em>: (<em>optional</em>) String. Represents this object's software version. Defaults to "Not reported".</li>
	 * <li><em>pst</em>: (<em>optional</em>) String. The primary state of the object. Defaults to "Not reported".</li>
	 * <li><em>sst</em>: (<em>optional</em>) String. The secondary state of the object. Defaults to "Not reported".</li>
	 * </ul>
	 * The following pairs of key-value are inherited from the superclass's constructor (see {@link PhysicalEquipmentDataHelper}),
	 * so are valid for this object as well:
	 * <ul>
	 * <li><em>adminSt</em>: (<em>optional</em>) {@link AdministrativeState}. Represents this object's administrative state.</li>
	 * <li><em>operSt</em>: (<em>optional</em>) {@link OperationalState}. Represents this object's operational state.</li>
	 * <li><em>entityID</em>: (<em>mandatory</em>) String. The unique identifier of the GNE being created, modified or deleted.</li>
	 * <li><em>entityType</em>: (<em>mandatory</em>) String. The type of the entity.</li>
	 * <li><em>entityIDType</em>: (<em>optional</em>) String. The type of entityID provided. The supported values are AID or OID, for equipment physical address numbering or assigned OID respectively. Defaults to "Not reported".</li>
	 * </ul>
	 * @param data Map with the above key-value pairs
	 * @throws MissingMandatoryAttrException if a mandatory key is not present.
	 */
	public CircuitPackDataHelper(Map data) throws MissingMandatoryAttrException {
		// PhysicalEquipmentDataHelper takes the map and its inherited keys first; the
		// card-specific checks and defaults follow.
		super(data);
		// Only moPK and moType are mandatory here; the ten string attributes below are optional.
		enforceMandatoryAttr("moPK");
		enforceMandatoryAttr("moType");
		// Default values:
		if (getCircPackName() == null) 
			setCircPackName("Not reported");
		// Each optional string that is null or absent becomes "Not reported". Right after this
		// constructor, none of these ten getters returns null.
		if (getPec() == null) 
			setPec("Not reported");
		if (getClei() == null) 
			setClei("Not reported");
		if (getPartNumber() == null) 
			setPartNumber("Not reported");
		if (getSerialNumber() == null) 
			setSerialNumber("Not reported");
		if (getSoftwareVersion() == null) 
			setSoftwareVersion("Not reported");
		if (getHardwareVersion() == null) 
			setHardwareVersion("Not reported");
		if (getFirmwareVersion() == null) 
			setFirmwareVersion("Not reported");
		if (getSst() == null) 
			setSst("Not reported");
		if (getPst() == null) 
			setPst("Not reported");
	}

	/**
	 * None of these setters checks for null. The explicit-argument constructors therefore store
	 * null values as given, while the Map constructor replaces them with "Not reported". sst is
	 * set before pst, against the parameter order; they are separate keys, so the order has no
	 * effect.
	 */
	private void initializeClassSpecific(CircuitPackPK pk, CPType type, String circPackName,
			String pec, String clei, String partNumber, String serialNumber, String softwareVersion, String hardwareVersion,
			String firmwareVersion, String pst, String sst) {
		setPk(pk);
		setType(type);
		setCircPackName(circPackName);
		setPec(pec);
		setClei(clei);
		setPartNumber(partNumber);
		setSerialNumber(serialNumber);
		setSoftwareVersion(softwareVersion);
		setHardwareVersion(hardwareVersion);
		setFirmwareVersion(firmwareVersion);
		setSst(sst);
		setPst(pst);		
	}
	/**
	 * Creates a CircuitPackDataHelper object from the given parameters, with all its "string" parameters
	 * set to "Not reported".
	 * @param entityID
	 * @param entityType
	 * @param pk the {@link CircuitPackPK} object identifying this object.
	 * @param type the {@link CPType} entity type of the represented object.
	 * @param states {@link StateData} containing both administrative and operational state
	 */
	public CircuitPackDataHelper(String entityID, String entityType, CircuitPackPK pk,
			CPType type, StateData states) {
		// The ten "Not reported" arguments fill circPackName, pec, clei, partNumber, serialNumber,
		// softwareVersion, hardwareVersion, firmwareVersion, pst and sst, in that order.
		super(entityID, entityType, states);
		initializeClassSpecific(pk, type, "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported");
	}
	
	/**
	 * Creates a CircuitPackDataHelper object from the given parameters
	 * Includes StateData rather than singular Administrative and Operational States
	 * @param entityID
	 * @param entityType
	 * @param entityIdType
	 * @param states StateData containing administrative and operational state
	 * @param pk the {@link CircuitPackPK} object identifying this object.
	 * @param type the {@link CPType} entity type of the represented object.
	 * @param circPackName the name of this object.
	 * @param pec the PEC code.
	 * @param clei the CLEI code.
	 * @param partNumber the part number.
	 * @param serialNumber the serial number.
	 * @param softwareVersion the software version.
	 * @param hardwareVersion the hardware version.
	 * @param firmwareVersion the firmware version.
	 * @param pst the primary state of the object.
	 * @param sst the secondary state of the object.
	 */
	public CircuitPackDataHelper(String entityID, String entityType, String entityIdType,
			StateData states, CircuitPackPK pk, CPType type, String circPackName,
			String pec, String clei, String partNumber, String serialNumber, String softwareVersion, String hardwareVersion,
			String firmwareVersion, String pst, String sst) {
		// This differs from the AdminState/OperationalState form only in how state reaches the
		// superclass: a single StateData here, two separate values there.
		super(entityID, entityType, entityIdType, states);
		initializeClassSpecific(pk, type, circPackName, pec, clei, partNumber, serialNumber, softwareVersion, hardwareVersion, firmwareVersion, pst, sst);
	}
	
	/**
	 * Creates a CircuitPackDataHelper object from the given parameters, with all its "string" parameters
	 * set to "Not reported" and no administrative or operational state given.
	 * @param entityID
	 * @param entityType
	 * @param pk the {@link CircuitPackPK} object identifying this object.
	 * @param type the {@link CPType} entity type of the represented object.
	 */
	public CircuitPackDataHelper(String entityID, String entityType, CircuitPackPK pk,
			CPType type) {
		// No state is passed to the superclass. Otherwise this is the same as the StateData form
		// with all strings set to "Not reported".
		super(entityID, entityType);
		initializeClassSpecific(pk, type, "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported", "Not reported");
	}
	
	/**
	 * Creates a CircuitPackDataHelper object from the given parameters
	 * @param entityID
	 * @param entityType
	 * @param entityIdType
	 * @param adminState the administrative state of the object.
	 * @param operationalState the operational state of the object.
	 * @param pk the {@link CircuitPackPK} object identifying this object.
	 * @param type the {@link CPType} entity type of the represented object.
	 * @param circPackName the name of this object.
	 * @param pec the PEC code.
	 * @param clei the CLEI code.
	 * @param partNumber the part number.
	 * @param serialNumber the serial number.
	 * @param softwareVersion the software version.
	 * @param hardwareVersion the hardware version.
	 * @param firmwareVersion the firmware version.
	 * @param pst the primary state of the object.
	 * @param sst the secondary state of the object.
	 */
	public CircuitPackDataHelper(String entityID, String entityType, String entityIdType,
			AdminState adminState, OperationalState operationalState, CircuitPackPK pk, CPType type, 
			String circPackName, String pec, String clei, String partNumber, String serialNumber, 
			String softwareVersion, String hardwareVersion, String firmwareVersion, String pst, String sst) {
		super(entityID, entityType, entityIdType, adminState, operationalState);
		initializeClassSpecific(pk, type, circPackName, pec, clei, partNumber, serialNumber, softwareVersion, hardwareVersion, firmwareVersion, pst, sst);
	}
	
	/**
	 * Returns the name given to this object, "Not reported" if not instantiated.
	 * @return the name given to this object, "Not reported" if not instantiated.
	 */
	public String getCircPackName() {
		return (String)data.get("cpName");
	}

	/**
	 * Sets the name of this object.
	 * @param circPackName the name to be assigned to this object.
	 */
	public void setCircPackName(String circPackName) {
		data.put("cpName", circPackName);
	}

	/**
	 * Returns the CLEI code for this object, "Not reported" if not instantiated.
	 * @return the CLEI code for this object, "Not reported" if not instantiated.
	 */
	public String getClei() {
		return (String)data.get("clei");
	}

	/**
	 * Sets the CLEI code of this object.
	 * @param clei the CLEI code of this object.
	 */
	public void setClei(String clei) {
		data.put("clei", clei);
	}


	/**
	 * Returns the firmware version running on this object, "Not reported" if not instantiated.
	 * @return the firmware version running on this object, "Not reported" if not instantiated.
	 */
	public String getFirmwareVersion() {
		return (String)data.get("fwVer");
	}

	/**
	 * Sets the firmware version running on this object.
	 * @param firmwareVersion the firmware version running on this object.
	 */
	public void setFirmwareVersion(String firmwareVersion) {
		data.put("fwVer", firmwareVersion);
	}
	
	/**
	 * Returns the hardware version number of this object, "Not reported" if not instantiated.
	 * @return the hardware version number of this object, "Not reported" if not instantiated.
	 */
	public String getHardwareVersion() {
		return (String)data.get("hwVer");
	}

	/**
	 * Sets the hardware version number of this object.
	 * @param hardwareVersion the hardware version number of this object.
	 */
	public void setHardwareVersion(String hardwareVersion) {
		data.put("hwVer", hardwareVersion);
	}

	/**
	 * Returns the part number of this object, "Not reported" if not instantiated.
	 * @return the part number of this object, "Not reported" if not instantiated.
	 */
	public String getPartNumber() {
		return (String)data.get("partNum");
	}

	/**
	 * Sets the part number of this object.
	 * @param partNumber the part number of this object.
	 */
	public void setPartNumber(String partNumber) {
		data.put("partNum", partNumber);
		
	}

	/**
	 * Returns the PEC code of this object, "Not reported" if not instantiated.
	 * @return the PEC code of this object, "Not reported" if not instantiated.
	 */
	public String getPec() {
		return (String)data.get("pec");
	}

	/**
	 * Sets the PEC code of this object.
	 * @param pec the PEC code of this object.
	 */
	public void setPec(String pec) {
		data.put("pec", pec);
	}

	/**
	 * Returns the pk of this object.
	 * @return the pk of this object.
	 */
	public CircuitPackPK getPk() {
		return (CircuitPackPK)data.get("moPK");
	}

	/**
	 * Sets the primary key of this object.
	 * @param pk the primary key of this object. 
	 */
	public void setPk(CircuitPackPK pk) {
		// Unlike CTPDataHelper.setPk, there is no null check here, so a null pk is stored as
		// given.
		data.put("moPK", pk);
	}

	/**
	 * Returns the primary state of this object, "Not reported" if not instantiated.
	 * @return the primary state of this object, "Not reported" if not instantiated.
	 */
	public String getPst() {
		return (String)data.get("pst");
	}

	/**
	 * Sets the primary state of this object.
	 * @param pst the primary state of this object.
	 */
	public void setPst(String pst) {
		data.put("pst", pst);
	}

	/**
	 * Returns the serial number of this object, "Not reported" if not instantiated.
	 * @return the serial number of this object, "Not reported" if not instantiated.
	 */
	public String getSerialNumber() { 
		return (String)data.get("sn");
	}

	/**
	 * Sets the serial number of this object.
	 * @param serialNumber the serial number of this object.
	 */
	public void setSerialNumber(String serialNumber) {
		data.put("sn", serialNumber);
	}

	/**
	 * Returns the software version of this object, "Not reported" if not instantiated.
	 * @return the software version of this object, "Not reported" if not instantiated.
	 */
	public String getSoftwareVersion() { 
		return (String)data.get("swVer");
	}

	/**
	 * Sets the software version of this object.
	 * @param softwareVersion the software version of this object.
	 */
	public void setSoftwareVersion(String softwareVersion) {
		data.put("swVer", softwareVersion);
	}

	/**
	 * Returns the secondary state of this object, "Not reported" if not instantiated.
	 * @return the secondary state of this object, "Not reported" if not instantiated.
	 */
	public String getSst() {
		return (String)data.get("sst");
	}

	/**
	 * Sets the secondary state of this object.
	 * @param sst the secondary state of this object.
	 */
	public void setSst(String sst) {
		data.put("sst", sst);
	}

	/**
	 * Returns the card type of this object.
	 * @return the card type of this object.
	 */
	public CPType getType() {
		// The cast requires moType to hold a CPType; any other value stored under that key makes
		// this getter throw ClassCastException.
		return (CPType)data.get("moType");
	}

	/**
	 * Sets the card type of this object.
	 * @param type the card type of this object.
	 */
	public void setType(CPType type) {
		data.put("moType", type);
	}

	/**
	 * Returns a {@link Map} describing the results of the checking of all the attributes of the specified {@link Map}
	 * or of this {@link AdapterDataHelper} object.
	 * @return the {@link Map} of the parameters with specification of whether they're mandatory or not, including
	 * the class and the result (OK, missing, null, wrong class or invalid value).
	 */
	@Override
	public Map checkAllAttributes(Map dataMap) {
		// adapterInventoryCheckAllAttributes is not reused. The entity checks are repeated inline
		// after moPK and moType, so results begin with moPK, and any change to the inherited
		// entity checks must be made here as well.
		if (dataMap == null)
			dataMap = data;
		Map resultMap = new LinkedHashMap();
		checkClassAttribute("moPK", dataMap, CircuitPackPK.class, null, true, resultMap);
		// moType is checked against a list holding only CPType.UNKNOWN. This uses the same list
		// parameter that carries AID and OID for entityIDType.
		ArrayList typeList = new ArrayList();
		typeList.add(CPType.UNKNOWN);
		checkClassAttribute("moType", dataMap, CPType.class, typeList, true, resultMap);
		checkStringAttribute("entityType", dataMap, null, true, resultMap);
		checkStringAttribute("entityID", dataMap, null, true, resultMap);
		ArrayList entityIdTypeValues = new ArrayList();
		entityIdTypeValues.add("AID");
		entityIdTypeValues.add("OID");
		checkStringAttribute("entityIDType", dataMap, entityIdTypeValues, false, resultMap);
		checkStringAttribute("hwVer", dataMap, null, false, resultMap);
		checkStringAttribute("fwVer", dataMap, null, false, resultMap);
		checkStringAttribute("swVer", dataMap, null, false, resultMap);
		checkStringAttribute("clei", dataMap, null, false, resultMap);
		checkStringAttribute("partNum", dataMap, null, false, resultMap);
		checkStringAttribute("pec", dataMap, null, false, resultMap);
		checkStringAttribute("sn", dataMap, null, false, resultMap);
		checkStringAttribute("pst", dataMap, null, false, resultMap);
		checkStringAttribute("sst", dataMap, null, false, resultMap);
		// adminSt and operSt are inherited optional attributes and are checked by class only.
		checkClassAttribute("adminSt", dataMap, AdministrativeState.class, null, false, resultMap);
		checkClassAttribute("operSt", dataMap, OperationalState.class, null, false, resultMap);
		return resultMap;
	}

}
