package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.IDREthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.util.Map;
import java.util.Set;

/**
 * Builds CPE-side endpoints; the constructors are private, so instances come only from the static
 * factories, each of which fixes the endpoint role.
 */
public class TWCEthernetServiceCPEEndpointBuilder extends TWCEthernetServiceNonPEEndpointBuilder {

    /**
     * Creates a Ethernet Service Endpoint Builder configured as a UNI in the transparent Ethernet Realm
     * @param parentInterfaceEntityId           The parent Port entity ID from the SDC
     * @param vlanId                            The CVLAN ID  of the VLAN for the service endpoint
     * @param description                       Description for the service endpoint
     * @param vlanTagType                       VLAN Tag Type
     * @param priority                          Priority for the Endpoint
     * @param customerVlanIDs                   Set of CVLAN IDs supported on the endpoint
     * @param rawAttrs                          Raw attributes for the Endpoint
     * @return                                  TWC Ethernet Service Endpoint Builder
     */
    public static TWCEthernetServiceCPEEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(
            String parentInterfaceEntityId,
            String vlanId,
            String description,
            VLANTagType vlanTagType,
            Byte priority,
            Set<String> customerVlanIDs,
            Map<String, String> rawAttrs
    ) {
        // UNI endpoints are never on a LAG here, and the constructor used sets the role to
        // CE_ACCESS.
        return new TWCEthernetServiceCPEEndpointBuilder(parentInterfaceEntityId, false, vlanId, description, vlanTagType, priority, customerVlanIDs, rawAttrs);
    }

    /**
     * Creates a Ethernet Service Endpoint Builder configured as a CE Access endpoint on a Access Interface in the transparent Ethernet Realm
     * @param parentInterfaceEntityId           The parent Port entity ID from the SDC
     * @param vlanId                            The SVLAN ID of the VLAN for the service endpoint
     * @param vlanTagType                       VLAN Tag Type
     * @param priority                          Priority for the Endpoint
     * @param rawAttrs                          Raw attributes for the Endpoint
     * @return                                  TWC Ethernet Service Endpoint Builder
     */
    public static TWCEthernetServiceCPEEndpointBuilder createTransparentEthernetServiceEndpointOnAccessInterfaceBuilder(
            String parentInterfaceEntityId,
            String vlanId,
            VLANTagType vlanTagType,
            Byte priority,
            String description,
            Map<String, String> rawAttrs
    ) {
        return new TWCEthernetServiceCPEEndpointBuilder(parentInterfaceEntityId, false, vlanId, vlanTagType, priority, description, rawAttrs, IDREthernetServiceEndpointRole.CE_ACCESS);
    }

    /**
     * Creates a Ethernet Service Endpoint Builder configured as a CE Network endpoint on a Network Interface in the transparent Ethernet Realm
     * @param interfaceId                       Parent Network Interface entity ID from the SDC
     * @param vlanId                            The SVLAN ID of the VLAN for the service endpoint
     * @param vlanTagType                       VLAN Tag Type
     * @param priority                          Priority for the Endpoint
     * @param rawAttrs                          Raw attributes for the Endpoint
     * @return                                  TWC Ethernet Service Endpoint Builder
     */
    @Deprecated
    public static TWCEthernetServiceCPEEndpointBuilder createTransparentEthernetServiceEndpointOnNetworkInterfaceBuilder(
            String interfaceId,
            String vlanId,
            VLANTagType vlanTagType,
            Byte priority,
            String description,
            Map<String, String> rawAttrs
    ) {
        // Kept for older callers; it treats the interface as not a LAG.
        return createTransparentEthernetServiceEndpointOnNetworkInterfaceBuilder(interfaceId, false, vlanId, vlanTagType, priority, description,  rawAttrs);
    }

    public static TWCEthernetServiceCPEEndpointBuilder createTransparentEthernetServiceEndpointOnNetworkInterfaceBuilder(
            String parentInterfaceEntityId,
            boolean parentInterfaceIsLAG,
            String vlanId,
            VLANTagType vlanTagType,
            Byte priority,
            String description,
            Map<String, String> rawAttrs
    ) {
        return new TWCEthernetServiceCPEEndpointBuilder(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, priority, description,  rawAttrs, IDREthernetServiceEndpointRole.CE_NETWORK);
    }

    private TWCEthernetServiceCPEEndpointBuilder(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, Byte priority, String description, Map<String, String> rawAttrs, IDREthernetServiceEndpointRole role) {
        super(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, priority, description, rawAttrs, role);
    }

    /**
     * Differs from the constructor above by taking customerVlanIDs and putting description before
     * vlanTagType; the role is always CE_ACCESS.
     */
    private TWCEthernetServiceCPEEndpointBuilder(
            String parentInterfaceEntityId,
            boolean parentInterfaceIsLAG,
            String vlanId,
            String description,
            VLANTagType vlanTagType,
            Byte priority,
            Set<String> customerVlanIDs,
            Map<String, String> rawAttrs
    ) {
        super(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, description, vlanTagType, priority, customerVlanIDs,  rawAttrs, IDREthernetServiceEndpointRole.CE_ACCESS);
    }

    /**
     * Replaces any earlier "endpointDescription" value in the raw attributes.
     */
    public void overwriteDescriptionWithCustomDescription(String customDescription) {
        this.rawAttrs.put("endpointDescription", customDescription);
    }

    /**
     * A null id leaves any existing "circuitId" value unchanged, and so does an id that is only a
     * UNI prefix.
     */
    public void overwriteDescriptionCircuitId(String overwriteCircuitId) {
        if (overwriteCircuitId == null) {
            return;
        }

        String circuitId = TWCEthernetServicesAdapterHelper.trimCircuitIdExtension(overwriteCircuitId);

        // The four-character prefixes must be tested before the bare "UNI", or "UNI-123" would
        // keep "-123".
        if (circuitId.startsWith("UNI-") || circuitId.startsWith("UNI:")) {
            // An id that is just the prefix would become empty, so nothing is written.
            if (circuitId.length() == 4) {
                return;
            }
            circuitId = circuitId.substring(4);
        } else if (circuitId.startsWith("UNI")) {
            if (circuitId.length() == 3) {
                return;
            }
            circuitId = circuitId.substring(3);
        }

        // Cuts everything after the first "TWCC", e.g. "12345TWCC01" becomes "12345TWCC"; an id
        // that already ends in "TWCC" is kept whole.
        if (circuitId.contains("TWCC") && !circuitId.endsWith("TWCC")) {
            circuitId = circuitId.substring(0, circuitId.indexOf("TWCC") + 4);
        }

        this.rawAttrs.put("circuitId", circuitId);

    }
}
