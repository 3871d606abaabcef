/*
 * Fixes the service type of an E-Tree PE endpoint builder to VIDEO_ETREE and passes every other
 * argument to the parent unchanged, adding no state or behaviour. The two constructors mirror the
 * parent's two forms. The shorter one has package access, so only code in this package can use it.
 * The public one also takes the VLAN tag type, priority and customer VLAN IDs.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.ETreeEthernetSpokeRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Map;
import java.util.Set;

public class TWCVideoETreeServicePEEndpointBuilder extends TWCETreeServicePEEndpointBuilder {

    /**
     * Creates a new PE endpoint builder.
     */
    TWCVideoETreeServicePEEndpointBuilder(ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
            Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId, String leafVirtualCircuitId, String asn) {
        // Tag type, priority and customer VLANs are left to whatever the parent's shorter
        // constructor chooses.
        super(TWCEthernetServiceType.VIDEO_ETREE, role, entityId, info, serviceVlanId, bandwidth, virtualCircuitId, leafVirtualCircuitId, asn);
    }

    /**
     * Creates a new PE endpoint builder.
     */
    public TWCVideoETreeServicePEEndpointBuilder(ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
            Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId, String leafVirtualCircuitId, String asn,
            VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs) {
        // The spoke role and both virtual circuit IDs are passed through unchanged.
        super(TWCEthernetServiceType.VIDEO_ETREE, role, entityId, info, serviceVlanId, bandwidth, virtualCircuitId, leafVirtualCircuitId, asn, vlanTagType, priority,
              customerVlanIDs);
    }

}
