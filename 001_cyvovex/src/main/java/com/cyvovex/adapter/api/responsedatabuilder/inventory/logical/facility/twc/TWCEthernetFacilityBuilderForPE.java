/*
 * Builds an Ethernet facility for a provider-edge UNI with one TTP. No expected roles are passed,
 * so the roles and the EVP flag come from the description's port type when a description is given.
 * The far-end address becomes the first TTP's received trace, and any far-end MAC set is stored as
 * a raw attribute.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;

import java.util.Set;

/**
 * A facility builder for Ethernet Facilities on (Service) UNIs with one TTP. 
 */
public class TWCEthernetFacilityBuilderForPE extends TWCEthernetFacilityBuilder {

	protected TWCEthernetFacilityBuilderForPE() {
		super();
	}
	
	public TWCEthernetFacilityBuilderForPE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, String description, String farEndAddress) {
		
		// Delegates with no MAC set, so no far-end MAC raw attribute is added.
		this(entityID, portEntityID, rate, optical, ethernetAttrs, description, farEndAddress, null);
	}
	
	public TWCEthernetFacilityBuilderForPE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, String description, String farEndAddress, Set<String> allFarEndMACAddresses) {
		super(entityID, portEntityID, rate, optical, ethernetAttrs, description, null, null);

		setFarEndAddressOfThisPE(farEndAddress); 
		this.setAllFarEndMACAddresses(allFarEndMACAddresses);
	}
}
