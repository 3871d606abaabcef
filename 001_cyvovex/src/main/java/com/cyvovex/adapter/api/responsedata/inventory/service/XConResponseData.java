/*
 * Describes a cross-connect as keyed entries in the inherited inventory response map. The
 * constructors chain. The four-argument form builds the identity with the cross-connect
 * managed-object type, uses the managed-element id as the parent, stores the service type, the
 * type and the A-end CTPs, and copies the entity id into the native name. The deprecated full form
 * then fills in the remaining attributes. Enum-like values are stored as their labels and turned
 * back into objects by convertFromString on read. CTP lists and supporting cross-connect lists go
 * through the nested adapter-data list helpers.
 */
package com.cyvovex.adapter.api.responsedata.inventory.service;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.LayerSpecificAttrsResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.XConDirection;
import com.cyvovex.oss.shared.type.XConSource;
import com.cyvovex.oss.shared.type.XConType;

import java.util.List;

import org.apache.commons.lang.Validate;

public class XConResponseData extends InventoryResponseData {
    private static final long serialVersionUID = 1L;
    
    protected static final String A_END_CTPS = "aEndCTPs";
    protected static final String Z_END_CTPS = "zEndCTPs";
    protected static final String XCON_DIRECTION = "XConDirection";
    protected static final String XCON_SOURCE = "XConSource";
    protected static final String XCON_TYPE = "XConType";
    protected static final String SERVICE_TYPE = "serviceType";
    protected static final String FIXED = "fixed";
    protected static final String IMPLICIT = "implicit";
    protected static final String SUPPORTING_XCONS = "supportingXCons";
    protected static final String LAYER_SPECIFIC_ATTRS = "layerSpecificAttrs";
    protected static final String NATIVE_NAME = "nativeName";

    public XConResponseData() {
    }
    
    public XConResponseData(InventoryId id, String serviceType, XConType xconType, List<CTPResponseData> aEnds) {
        // The entity id of the given id is used twice: once as the third argument to the inventory
        // superclass, and again below as the native name. An id whose entity id is "X1" therefore
        // carries "X1" in both places.
        super(new InventoryFullId(MOType.CROSS_CONNECT, id), InventoryMinimalId.MANAGED_ELEMENT_ID, id.getEntityId());
        setServiceType(serviceType);
        setType(xconType);
        setAEnds(aEnds);
        setNativeName(id.getEntityId());
    }

    /**
     * Constructs an XCon response with all of its attributes.
     * @param id
     * @param serviceType
     * @param xconType
     * @param aEnds
     * @param zEnds
     * @param direction
     * @param source
     * @param fixed
     * @param implicit
     * @param userLabel
     * @param supportingXCons
     * @param layerSpecificAttrs
     */
    @Deprecated
    public XConResponseData(
            InventoryId id,
            String serviceType,
            XConType xconType,
            List<CTPResponseData> aEnds,
            List<CTPResponseData> zEnds,
            XConDirection direction,
            XConSource source,
            boolean fixed,
            boolean implicit,
            String userLabel,
            List<XConResponseData> supportingXCons,
            LayerSpecificAttrsResponseData layerSpecificAttrs) {
        // This form chains to the four-argument constructor first, so identity, service type, type
        // and A-ends are stored before the optional attributes. setZEnds, setDirection, setSource,
        // setSupportingXCons and setLayerSpecificAttrs each reject null with
        // IllegalArgumentException, so those arguments must be non-null here.
        this(id, serviceType, xconType, aEnds);
        setZEnds(zEnds);
        setDirection(direction);
        setSource(source);
        setFixed(fixed);
        setImplicit(implicit);
        setUserLabel(userLabel);
        setSupportingXCons(supportingXCons);
        setLayerSpecificAttrs(layerSpecificAttrs);
    }
    
    public List<CTPResponseData> getAEnds() {
        return getNestedAdapterDataList(A_END_CTPS);
    }
    
    /**
     * The setter is protected, so the A-end list is set only at construction or by subclasses. A
     * null list is rejected, and an empty one is accepted.
     */
    protected void setAEnds(List<CTPResponseData> ends) {
        Validate.notNull(ends);
        putNestedAdapterDataList(A_END_CTPS, ends);
    }
    
    public XConDirection getDirection() {
        // Reads the stored label string and converts it back to a direction. Only setDirection
        // writes this key, and it stores direction.getLabel().
        return (XConDirection) XConDirection.convertFromString((String) get(XCON_DIRECTION));
    }
    
    public void setDirection(XConDirection direction) {
        Validate.notNull(direction);
        put(XCON_DIRECTION, direction.getLabel());
    }

    public XConSource getSource() {
        return (XConSource) XConSource.convertFromString((String) get(XCON_SOURCE));
    }

    public void setSource(XConSource source) {
        Validate.notNull(source);
        put(XCON_SOURCE, source.getLabel());
    }

    /**
     * Returns a boxed value. FIXED is written only by setFixed, which the four-argument
     * constructor does not call.
     */
    public Boolean getFixed() {
        return (Boolean) get(FIXED);
    }

    public void setFixed(boolean fixed) {
        put(FIXED, fixed);
    }

    public XConType getType() {
        return (XConType) XConType.convertFromString((String) get(XCON_TYPE));
    }
    
    /**
     * Protected like setAEnds, so the type is fixed at construction unless a subclass changes it.
     */
    protected void setType(XConType type) {
        Validate.notNull(type);
        put(XCON_TYPE, type.getLabel());
    }
    
    public List<CTPResponseData> getZEnds() {
        return getNestedAdapterDataList(Z_END_CTPS);
    }
    
    public void setZEnds(List<CTPResponseData> ends) {
        Validate.notNull(ends);
        putNestedAdapterDataList(Z_END_CTPS, ends);
    }

    public LayerSpecificAttrsResponseData getLayerSpecificAttrs() {
        return (LayerSpecificAttrsResponseData) getNestedAdapterData(LAYER_SPECIFIC_ATTRS);
    }

    public void setLayerSpecificAttrs(LayerSpecificAttrsResponseData layerSpecificAttrs) {
        Validate.notNull(layerSpecificAttrs);
        putNestedAdapterData(LAYER_SPECIFIC_ATTRS, layerSpecificAttrs);
    }

    public Boolean getImplicit() {
        return (Boolean) get(IMPLICIT);
    }

    public void setImplicit(boolean implicit) {
        put(IMPLICIT, implicit);
    }

    public String getServiceType() {
        return (String) get(SERVICE_TYPE);
    }

    /**
     * Unlike the other object setters in this class, there is no null check here, so a null
     * service type goes straight to put.
     */
    protected void setServiceType(String serviceType) {
        put(SERVICE_TYPE, serviceType);
    }

    public List<XConResponseData> getSupportingXCons() {
        return getNestedAdapterDataList(SUPPORTING_XCONS);
    }

    /**
     * Supporting cross-connects are instances of this same class, so the stored list can nest
     * cross-connects inside one another.
     */
    public void setSupportingXCons(List<XConResponseData> supportingXCons) {
        Validate.notNull(supportingXCons);
        putNestedAdapterDataList(SUPPORTING_XCONS, supportingXCons);
    }
    
    public String getNativeName() {
        return (String) get(NATIVE_NAME);
    }

    public void setNativeName(String nativeName) {
        put(NATIVE_NAME, nativeName);
    }

    @Override
    public void validateData() {
        /**
         * Do nothing.
         */
    }
}
