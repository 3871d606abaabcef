/*
 * Builds a PE endpoint for an ELAN service on the VPLS-based PE endpoint builder, with the service
 * type fixed to ELAN. Both constructors are package-private. Both pass the virtual circuit id up
 * and then record the ASN.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Map;
import java.util.Set;

public class TWCELANServicePEEndpointBuilder extends TWCVPLSBasedServicePEEndpointBuilder
{
	TWCELANServicePEEndpointBuilder(String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo coreEndpoint, String serviceVLANId, 
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bwProfiles, String asn, String virtualCircuitId)
	{
		super(TWCEthernetServiceType.ELAN, entityId, coreEndpoint, serviceVLANId, bwProfiles, virtualCircuitId);
		// The ASN is set after super because setASN is inherited state that exists only once the
		// superclass is constructed.
		setASN(asn);
	}

	
	TWCELANServicePEEndpointBuilder(String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo coreEndpoint, String serviceVLANId, 
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bwProfiles, String asn, String virtualCircuitId, 
			VLANTagType ethernetEndpointVLANTagType, Byte endpointPriorityCOS, Set<String> usedEndpointVLANIds)
	{
		// This variant also passes the endpoint VLAN tag type, the priority COS value and the
		// endpoint VLAN ids already in use, so the superclass can derive the endpoint's VLAN
		// handling.
		super(TWCEthernetServiceType.ELAN, entityId, coreEndpoint, serviceVLANId, bwProfiles, virtualCircuitId, 
				ethernetEndpointVLANTagType, endpointPriorityCOS, usedEndpointVLANIds);
		setASN(asn);
	}
	
}
