/*
 * Builds PE endpoints for voice service by reusing the DIA builder with the service type fixed to
 * VOICE. Endpoint info, bandwidth and the interface IPv4 and IPv6 networks pass straight through.
 * Both constructors are protected, so instances come only from this package or from subclasses.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Map;
import java.util.Set;

public class TWCVoiceServicePEEndpointBuilder extends TWCDIAServicePEEndpointBuilder {

    /**
     * Creates a new PE endpoint builder.
     */
    protected TWCVoiceServicePEEndpointBuilder(String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
                                               Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses,
                                               Set<IPv6Network> interfaceIPv6Addresses) {
        super(TWCEthernetServiceType.VOICE, entityId, info, bandwidth, interfaceIPv4Addresses, interfaceIPv6Addresses);
    }

    protected TWCVoiceServicePEEndpointBuilder(String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
                                               Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, Set<IPv4Network> interfaceIPv4Addresses,
                                               Set<IPv6Network> interfaceIPv6Addresses, VLANTagType vlanTagType, Byte priority) {
        // The parent takes one further argument after priority, and this constructor always passes
        // null for it. The first constructor leaves the tag type and priority to the parent's
        // shorter form.
        super(TWCEthernetServiceType.VOICE, entityId, info, bandwidth, interfaceIPv4Addresses, interfaceIPv6Addresses, vlanTagType, priority, null);
    }
}
