package com.cyvovex.adapter.api.requestarguments.inventory.service;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.LayerSpecificAttrsResponseData;
import com.cyvovex.oss.shared.type.XConDirection;
import com.cyvovex.oss.shared.type.XConType;

import org.apache.commons.lang.Validate;

/**
 * Request arguments class used for creating new
 * XCon connection in inventory database
 * 
 *
 */
public class NewXConRequestArguments extends RequestArguments {
    private static final long serialVersionUID = 1L;
    protected static final String XCON_DIRECTION = "xConDirection";
    protected static final String USER_LABEL = "userLabel";
    protected static final String XCON_TYPE = "xConType";
    protected static final String LAYER_SPECIFIC_ATTRS = "layerSpecificAttrs";
    
    /**
     * Default constructor.
     */
    public NewXConRequestArguments() {
        super();
    }
    
    /**
     * Constructor creates an instance and initialize values based on the parameters passed
     * @param xconType  type of XCon cross connect instance
     * @param xconDir   XCon direction
     * @param userLabel user defined name of XCon instance
     */
    public NewXConRequestArguments(XConType xconType, XConDirection xconDir, String userLabel) {
        this();
        setXconType(xconType);
        setXconDirection(xconDir);
        setUserLabel(userLabel);
        // Every instance built this way has non-null layer-specific attributes. The default
        // constructor leaves them unset.
        setLayerSpecificAttrs(new LayerSpecificAttrsResponseData());
    }


    /**
     * Constructor creates an instance and initialize values based on the parameters passed
     * @param xconType  type of XCon cross connect instance
     * @param xconDir   XCon direction
     * @param userLabel user defined name of XCon instance
     * @param layerSpecificAttrs LayerSpecificAttrsResponseData for layer specific attributes
     * @deprecated  Use {@link NewXConRequestArguments#NewXConRequestArguments(XConType, XConDirection, String)}
     * and fill in the layerSpecificAttrs separately.
     */
    @Deprecated
    public NewXConRequestArguments(XConType xconType, XConDirection xconDir, String userLabel, LayerSpecificAttrsResponseData layerSpecificAttrs) {
    	// Replaces the empty attributes set by the delegated constructor.
    	this(xconType, xconDir, userLabel);
    	setLayerSpecificAttrs(layerSpecificAttrs);
    }
    
    /**
     * Get Method for XCon Type
     * @return  XCon connection type
     */
    public XConType getXconType() {
        // Rebuilt from the stored label. When the type was never set, null is passed to
        // convertFromString.
        return (XConType) XConType.convertFromString((String) get(XCON_TYPE));
    }
    
    /**
     * Set method for XCon type
     * @param xconType  xcon type
     */
    public void setXconType(XConType xconType) {
        Validate.notNull(xconType);
        // Only the label string is stored, so it must convert back through
        // XConType.convertFromString in getXconType.
        put(XCON_TYPE, xconType.getLabel());
    }
    /**
     * Get Method for XCon Direction
     * @return  XCon connection direction
     */
    public XConDirection getXconDirection() {
        // Rebuilt from the stored label, the same way as getXconType.
        return (XConDirection) XConDirection.convertFromString((String) get(XCON_DIRECTION));
    }
    
    /**
     * Set method for XCon Direction
     * @param xconDirection  xcon direction
     */
    public void setXconDirection(XConDirection xconDirection) {
        Validate.notNull(xconDirection);
        // Only the label is stored. getXconDirection converts it back.
        put(XCON_DIRECTION, xconDirection.getLabel());
    }
    
    /**
     * Get method for XCon user label
     * @return  XCon user label
     */
    public String getUserLabel() {
        return (String) get(USER_LABEL);
    }
    
    /**
     * Set method for XCon user label
     * @param userLabel XCon user label
     */
    public void setUserLabel(String userLabel) {
        // Only null is rejected. An empty label is accepted.
        Validate.notNull(userLabel);
        put(USER_LABEL, userLabel);
    }
    
    /**
     * Get method for XCon layer specific attributes
     * @return LayerSpecificAttrsResponseData
     */
    public LayerSpecificAttrsResponseData getLayerSpecificAttrs() {
        // Read through getNestedAdapterData because the setter stores it as nested adapter data,
        // not with put.
        return (LayerSpecificAttrsResponseData)getNestedAdapterData(LAYER_SPECIFIC_ATTRS);
    }

    /**
     * Set method for XCon layer specific attributes
     * @param layerSpecificAttrs LayerSpecificAttrsResponseData
     */
    public void setLayerSpecificAttrs(LayerSpecificAttrsResponseData layerSpecificAttrs) {
        Validate.notNull(layerSpecificAttrs);
        // Stored as nested data, so it must be read back with getNestedAdapterData.
        putNestedAdapterData(LAYER_SPECIFIC_ATTRS, layerSpecificAttrs);
    }
}
