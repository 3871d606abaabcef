package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.shared.api.rel6.AdapterAttributeInfo;
import com.cyvovex.oss.shared.api.rel6.AdapterAttributeReturnCode;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelper;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This DataHelper is used to be able to map the entries in the layerSpecificAttrs Map
 * attribute of a ManagedEntityDataHelper.
 */
public class LayerSpecificAttrsDataHelper extends NameValuePairsDataHelper implements AdapterResponseDataHelper {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Creates an empty set of layer-specific attributes
	 */	
	public LayerSpecificAttrsDataHelper() {
		super();
	}

	/**
	 * Constructor from a Map of layer-specific attributes
     *
     * @param layerSpecificAttrs Map of attributes specific to this layer
	 * @throws MissingMandatoryAttrException if a mandatory attribute is not present in the map.
	 * @see com.cyvovex.oss.shared.api.rel6.datahelper.inventory.NameValuePairsDataHelper#NameValuePairsDataHelper(java.util.Map)
	 */
	public LayerSpecificAttrsDataHelper(Map layerSpecificAttrs) throws MissingMandatoryAttrException {
		super(layerSpecificAttrs);
	}

	/**
	 * Returns all the layer-specific attribute name/value pairs of this object.
	 * @return the value of all the layer-specific attribute names
	 */
	public Map getAllLayerSpecificAttrs() {
		// Alias for the inherited name/value pair accessor; the layer-specific methods add no
		// behavior of their own.
		return super.getAllNameValuePairs();
	}
	
	/**
	 * Returns the value of a specific layer-specific attribute name, as listed in
	 * {@link #getAllLayerSpecificAttrs()}
	 * @return the value of a specific layer-specific attribute name
	 */
	public String getLayerSpecificAttr(String name) {
		return super.getValue(name);
	}
	
	/**
	 * Adds an attribute name/value pair to this object.
	 * @param name name of the attribute
	 * @param value value of the attribute
	 * @throws MissingMandatoryAttrException if name or value are null
	 */
	public void addLayerSpecificAttr(String name, String value) throws MissingMandatoryAttrException {
		super.addNameValuePair(name, value);
	}
	
	/**
	 * Returns a {@link Map} describing the results of the checking of all the attributes of the specified {@link Map}
	 * or of this {@link AdapterDataHelper} object.
	 * @param dataMap {@link Map} with the content of this {@link AdapterDataHelper} object.
	 * @return the {@link Map} of the parameters with specification of whether they're mandatory or not, including
	 * the class and the result (OK, missing, null, wrong class or invalid value).
	 */
	@Override
	public Map checkAllAttributes(Map dataMap) {
		if (dataMap == null)
			dataMap = data;
		Map resultMap = new LinkedHashMap();
		// Every key is checked as a mandatory String attribute. An empty map yields an empty
		// result.
		Iterator i = dataMap.keySet().iterator();
		while (i.hasNext()) {
			Object name = i.next();
			if (name instanceof String) {
				checkStringAttribute((String)name, dataMap, null, true, resultMap);
			} else {
				// All non-String keys are reported under the single key "layerSpecificAttrs". When
				// several are present, only the last one iterated remains in the result.
				resultMap.put("layerSpecificAttrs", new AdapterAttributeInfo(false, Map.class, null, "layerSpecificAttrs",
						name, AdapterAttributeReturnCode.INVALID_CLASS));
			}
		}
		return resultMap;
	}
	
}
