/*
 * Extends the PE endpoint builder with VPLS fields. Before the parent constructor runs, it derives
 * the VLAN tag operation and the single VLAN tag from the endpoint's VLAN in info and the service
 * VLAN. It then records the virtual circuit ID. The virtual circuit ID and the ASN are each kept
 * in a field and, when not null, also written into the inherited rawAttrs map under fixed keys.
 * Only subclasses can set the ASN.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Map;
import java.util.Set;

/**
 * PE endpoint information for VPLS-based services.
 */
public abstract class TWCVPLSBasedServicePEEndpointBuilder extends TWCEthernetServicePEEndpointBuilder {
    private String virtualCircuitId;
    private String asn;

    /**
     * Creates a new PE endpoint builder.
     */
    public TWCVPLSBasedServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
                String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId) {
        this(serviceType, entityId, info, serviceVlanId, bandwidth, virtualCircuitId, null, null, null);
    }

    /**
     * Creates a new PE endpoint builder.
     */
    public TWCVPLSBasedServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
                String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId,
                VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs) {
        // info must not be null, since getVlanId is called on it. The tag uses serviceVlanId
        // unless isVlanIdNullOrNoneOrAll accepts it, in which case the endpoint's VLAN is used. An
        // IllegalArgumentException from the operation lookup stops construction before the parent
        // runs.
        super(serviceType, entityId, info,
            getVlanOperationForVPLSEndpoint(info.getVlanId(), serviceVlanId),
            buildSingleVlanTag((isVlanIdNullOrNoneOrAll(serviceVlanId) ? info.getVlanId() : serviceVlanId), vlanTagType),
            serviceVlanId, bandwidth, priority, customerVlanIDs);
        setVirtualCircuitId(virtualCircuitId);
    }

    /**
     * If isVlanIdNullOrNone holds for the service VLAN, the result is NONE or PUSH_ON_EGRESS,
     * depending on whether the endpoint VLAN is null. If isVlanIdAll holds, an endpoint VLAN is
     * required and the result is MATCH. Otherwise a null endpoint VLAN gives PUSH_ON_INGRESS, and
     * equal strings give MATCH. For example, service "100" with endpoint "200" gives SWAP.
     */
    private static VLANTagOperation getVlanOperationForVPLSEndpoint(String endpointVlanId, String serviceVlanId) {
        if (TWCEthernetServicesAdapterHelper.isVlanIdNullOrNone(serviceVlanId)) {
            if (endpointVlanId == null) {
                return VLANTagOperation.NONE;
            }
            else {
                return VLANTagOperation.PUSH_ON_EGRESS;
            }
        }
        else if (TWCEthernetServicesAdapterHelper.isVlanIdAll(serviceVlanId)) {
            if (endpointVlanId == null) {
                throw new IllegalArgumentException("Unsupported configuration: endpointVlanId=null and serviceVlanId=\"all\"");
            }
            return VLANTagOperation.MATCH;
        }
        else {
            if (endpointVlanId == null) {
                return VLANTagOperation.PUSH_ON_INGRESS;
            }
            // This is an exact string comparison, so "100" and "0100" differ and give SWAP.
            if (serviceVlanId.equals(endpointVlanId)) {
                return VLANTagOperation.MATCH;
            }
            return VLANTagOperation.SWAP;
        }
    }

    private void setVirtualCircuitId(String virtualCircuitId) {
        this.virtualCircuitId = virtualCircuitId;
        if (virtualCircuitId != null) {
            rawAttrs.put("virtualCircuitId", virtualCircuitId);
        }
    }

    public String getVirtualCircuitId() {
        return this.virtualCircuitId;
    }

    protected void setASN(String asn) {
        this.asn = asn;
        // A later call with null clears the field but leaves any earlier vplsASN entry in
        // rawAttrs.
        if (asn != null) {
            rawAttrs.put("vplsASN", asn);
        }
    }

    public String getASN() {
        return this.asn;
    }
}
