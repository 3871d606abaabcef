/*
 * Builds an Ethernet facility for an aggregation port with a single TTP. An optional MTU port role
 * is mapped into the expected roles of the shared TWC base. The local MAC address and the far-end
 * address go onto that TTP as its transmitted and received traces.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCMTUPortRole;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;

/**
 * A facility builder for Ethernet Facilities on Aggregation (Service) ports with one TTP. 
 */
public class TWCEthernetFacilityBuilderForAgg extends TWCEthernetFacilityBuilder {

	protected TWCEthernetFacilityBuilderForAgg() {
		super();
	}
	
	public TWCEthernetFacilityBuilderForAgg(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, EthernetAttrsFull ethernetAttrs, String description, String myMACAddress, String farEndAddress) {
		
		// Without an MTU port role both expected roles are null, so the roles come from the
		// description's port type when a description is given.
		this(entityID, portEntityID, rate, optical, ethernetAttrs, description, myMACAddress, farEndAddress, null);
	}

	
	public TWCEthernetFacilityBuilderForAgg(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, String description, String myMACAddress,
			String farEndAddress, TWCMTUPortRole mtuPortRole) {
		super(entityID, portEntityID, rate, optical, ethernetAttrs, description, getExpectedInterfaceRole(mtuPortRole), getExpectedDownstreamNERole(mtuPortRole));

		// A null address leaves the matching trace unset.
		if (myMACAddress != null) {
			this.ttps.get(0).setTransmittedTrace(myMACAddress);
		}

		if (farEndAddress != null) {
			this.ttps.get(0).setReceivedTrace(farEndAddress);
		}
	}

}
