package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.LayerSpecificAttrsDataHelper;
import com.cyvovex.oss.shared.type.XConDirection;
import com.cyvovex.oss.shared.type.XConType;

import java.util.Map;

/**
 * Request attributes for the newXCon() operation.
 * 
 */
public class NewXConDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1;

	/**
	 * Constructor used by base class to deserialize from a Map.
	 * @param data Data to be stored.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	public NewXConDataHelper(final Map data) throws MissingMandatoryAttrException {
		super(data);
		
		// layerSpecificAttrs is not required here, although both typed constructors always set it.
		enforceMandatoryAttr("xConTypeString");
		enforceMandatoryAttr("xConDirectionString");
		enforceMandatoryAttr("usrLbl");
	}

	/**
	 * Constructor.
	 * @param xconType The type of the XCon.
	 * @param xconDir The direction of the XCon.
	 * @param userLabel The human-readable name of the XCon.
	 * @throws MissingMandatoryAttrException Thrown when a mandatory field is null;
	 */
	public NewXConDataHelper(final XConType xconType, final XConDirection xconDir, final String userLabel) throws MissingMandatoryAttrException {
		// Set xconType, if its null will throw an exception.
		setXconType(xconType);
		// Set xconDirection, if its null will throw an exception.
		setXconDirection(xconDir);
		// Set userLabel, if its null will throw an exception.
		setUserLabel(userLabel);

		// Set layerSpecificAttrs, to an empty map. If necessary it can be set later with a call to setLayerSpecificAttrs();
		setLayerSpecificAttrs(new LayerSpecificAttrsDataHelper());
	}
	
	/**
     * Constructor.
	 * @param xconType The type of the XCon.
	 * @param xconDir The direction of the XCon.
	 * @param userLabel The human-readable name of the XCon.
	 * @param layerSpecificAttrs The layer specific attributes of the XCon.
	 * @throws MissingMandatoryAttrException Thrown when a mandatory field is null;
	 */
	public NewXConDataHelper(final XConType xconType, final XConDirection xconDir, final String userLabel, final LayerSpecificAttrsDataHelper layerSpecificAttrs) throws MissingMandatoryAttrException {
		// Set xconType, if its null will throw an exception.
		setXconType(xconType);
		// Set xconDirection, if its null will throw an exception.
		setXconDirection(xconDir);
		// Set userLabel, if its null will throw an exception.
		setUserLabel(userLabel);

		// Set layerSpecificAttrs to the ones supplied.
		setLayerSpecificAttrs(layerSpecificAttrs);
	}
	
	/**
	 * Get the type of the XCon.
	 * 
	 * @return The type of the XCon.
	 */
	public XConType getXconType() {
		// Only the label string is stored; the type is rebuilt from it on every read.
		return (XConType) XConType.convertFromString((String) data.get("xConTypeString"));
	}

	/**
	 * Set the type of the XCon.
	 * 
	 * @param xconType The type of the XCon.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setXconType(final XConType xconType) throws MissingMandatoryAttrException {
		// Checked before getLabel, so a null type raises MissingMandatoryAttrException rather than
		// NullPointerException.
		enforceNonNullAttr("XConType", xconType);
		data.put("xConTypeString", xconType.getLabel());
	}

	/**
	 * Get the direction of the XCon.
	 * 
	 * @return The direction of the XCon.
	 */
	public XConDirection getXconDirection() {
		return (XConDirection) XConDirection.convertFromString((String) data.get("xConDirectionString"));
	}

	/**
	 * Set the direction of the XCon.
	 * 
	 * @param xconDirection The direction of the XCon.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setXconDirection(final XConDirection xconDirection) throws MissingMandatoryAttrException {
		enforceNonNullAttr("XConDirection", xconDirection);
		// Stored as its label, in the same way as the type.
		data.put("xConDirectionString", xconDirection.getLabel());
	}

	/**
	 * Get the human-readable name of the XCon.
	 * 
	 * @return The human-readable name of the XCon.
	 */
	public String getUserLabel() {
		return (String) data.get("usrLbl");
	}

	/**
	 * Set the human-readable name of the XCon.
	 * 
	 * @param userLabel The human-readable name of the XCon.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setUserLabel(final String userLabel) throws MissingMandatoryAttrException {
		// Unlike the edit request, a null label is rejected here, matching the mandatory usrLbl
		// check in the Map constructor.
		enforceNonNullAttr("usrLbl", userLabel);
		data.put("usrLbl", userLabel);
	}

	/**
	 * Get the Layer Specific Attributes of the XCon.
	 * 
	 * @return The Layer Specific Attributes of the XCon.
	 */
	public LayerSpecificAttrsDataHelper getLayerSpecificAttrs() {
		try {
			// Unlike the edit request, there is no empty default when layerSpecificAttrs is
			// absent. Any validation failure gives null.
			return new LayerSpecificAttrsDataHelper((Map)data.get("layerSpecificAttrs"));
		} catch (MissingMandatoryAttrException e) {
			return null;
		}
	}

	/**
	 * Set the Layer Specific Attributes of the XCon.
	 * 
	 * @param layerSpecificAttrs The Layer Specific Attributes of the XCon.
	 */
	public void setLayerSpecificAttrs(final LayerSpecificAttrsDataHelper layerSpecificAttrs) {
		// Stores the plain attribute map rather than the helper. A null argument throws
		// NullPointerException, so the four-argument constructor needs a non-null value.
		data.put("layerSpecificAttrs", layerSpecificAttrs.getAllLayerSpecificAttrs());
	}

}
