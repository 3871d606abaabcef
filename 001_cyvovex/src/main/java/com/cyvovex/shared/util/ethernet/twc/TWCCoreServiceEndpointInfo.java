/*
 * Holds one core service endpoint: a parent interface id (possibly a LAG), an optional VLAN id and
 * tag type, a raw attribute map and an optional description. The constructor parses the
 * description once into a TWCServiceInterfaceDescription. The circuit, customer, service-type and
 * E-Tree getters all read from that parsed object, so they reflect only the description given at
 * construction. A static method applies the same null-or-parse choice to a bare description string
 * to get just its service type.
 */
package com.cyvovex.shared.util.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Map;

import org.apache.commons.lang.Validate;

public class TWCCoreServiceEndpointInfo {

    private String interfaceId;
    private boolean isParentInterfaceAggregated;
    private String vlanId;

    private VLANTagType vlanTagType;

    private String description;
    private Map<String, String> rawAttributes;

    private TWCServiceInterfaceDescription parsedDescription;

    public TWCCoreServiceEndpointInfo(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, String description, Map<String, String> rawAttributes) {
        Validate.notNull(parentInterfaceEntityId, "parentInterfaceEntityId is null");
        Validate.notNull(rawAttributes, "rawAttributes is null");
        if (vlanId != null) {
            // The parsed value is discarded; the call only makes construction fail with
            // NumberFormatException for non-numeric or out-of-range ids, e.g. "40000" or "abc",
            // while a null VLAN id is allowed.
            Short.parseShort(vlanId); // To verify it is a valid short value
        }

        this.interfaceId = parentInterfaceEntityId;
        this.isParentInterfaceAggregated = parentInterfaceIsLAG;
        this.vlanId = vlanId;

        this.vlanTagType = vlanTagType;

        this.description = description;
        // The map is stored by reference, so getRawAttributes returns the caller's map and later
        // changes to it show through.
        this.rawAttributes = rawAttributes;

        // A null description gets the unknown description instead of null, so parsedDescription is
        // never null and every delegating getter below can call it without a check.
        if (description != null) {
            parsedDescription = TWCServiceInterfaceDescription.fromDescriptionString(description);
        } else {
            parsedDescription = TWCServiceInterfaceDescription.buildUnknownDescription();
        }
    }

    /**
     * Passes a null description, so the endpoint carries the unknown parsed description.
     */
    public TWCCoreServiceEndpointInfo(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, Map<String, String> rawAttributes) {
        this(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, null, rawAttributes);
    }

    /**
     * @deprecated Use {@link #getParentInterfaceEntityId()} instead
     */
    @Deprecated
    public String getInterfaceId() {
        return getParentInterfaceEntityId();
    }

    /**
     * @return Parent interface entity id of this endpoint. Can be a LAG entity id.
     *
     */
    public String getParentInterfaceEntityId() {
        return interfaceId;
    }

    public boolean isParentInterfaceAggregated() {
        return isParentInterfaceAggregated;
    }

    public String getVlanId() {
        return vlanId;
    }

    public VLANTagType getVlanTagType() {
        return vlanTagType;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getRawAttributes() {
        return rawAttributes;
    }

    public String getDescriptionParseError() {
        return parsedDescription.getDescriptionParseError();
    }

    public String getCircuitId() {
        return parsedDescription.getCircuitId();
    }

    public String getCustomerName() {
        return parsedDescription.getCustomerName();
    }

    public String getCustomerAddress() {
        return parsedDescription.getCustomerAddress();
    }

    public String getELineRemoteAddress() {
        return parsedDescription.getELineRemoteAddress();
    }

    public String getVirtualCircuitId() {
        return parsedDescription.getVirtualCircuitId();
    }

    public String getLeafVirtualCircuitId() {
        return parsedDescription.getLeafVirtualCircuitId();
    }

    public EthernetServiceType getServiceType() {
        return parsedDescription.getType();
    }

    public TWCEthernetServiceType getTWCServiceType() {
        return parsedDescription.getTWCType();
    }

    public boolean isETreeRoot() {
        return parsedDescription.isETreeRoot();
    }

    /**
     * Enum constants are singletons, so == is enough; this is true only when the parsed TWC type
     * is UNKNOWN_VIDEO.
     */
    public boolean isUnknownVideo(){
        return this.getTWCServiceType() == TWCEthernetServiceType.UNKNOWN_VIDEO;
    }

    /** Parse a service interface description */
    public static TWCEthernetServiceType getServiceType(String description) {
        // Repeats the constructor's null-or-parse choice, so a bare string is typed exactly as an
        // endpoint built with it would be.
        TWCServiceInterfaceDescription serviceParsedDescription;

        if (description != null) {
            serviceParsedDescription = TWCServiceInterfaceDescription.fromDescriptionString(description);
        } else {
            serviceParsedDescription = TWCServiceInterfaceDescription.buildUnknownDescription();
        }

        return serviceParsedDescription.getTWCType();
    }

}
