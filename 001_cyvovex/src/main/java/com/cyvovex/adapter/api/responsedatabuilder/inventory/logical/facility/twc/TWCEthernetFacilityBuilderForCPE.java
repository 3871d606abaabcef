/*
 * Builds an Ethernet facility for a customer-premises port and lets callers attach Y.1731 probe
 * TTPs next to the facility's first TTP. Neither constructor passes a description, so the base
 * class takes the given roles unchanged and leaves the EVP flag unset.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.adapter.api.responsedata.inventory.logical.TTPResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.oss.shared.type.TrafficDirection;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;

/**
 * A facility builder for Ethernet Facilities on Customer Premises, e.g. Customer Premises Equipment (CPE).
 * This type of external facility is keyed off the Port (UNI) to the CPE device.  For Traffic Management (Bandwidth Profile and/or CoS)
 * clients need to create a TTP for their Logical Trail End Point. 
 */
public class TWCEthernetFacilityBuilderForCPE extends TWCEthernetFacilityBuilder {
	
	private static final String EXTRA_FAC_TYPE_POSTFIX = "EXTRA";

	protected TWCEthernetFacilityBuilderForCPE() {
		super();
	}
	
	public TWCEthernetFacilityBuilderForCPE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs) {
		// Uses role UNI with downstream role NOT_APPLICABLE, and sets no MAC address or trace.
		super(entityID, portEntityID, rate, optical, ethernetAttrs, null, EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE);
	}
	
	public TWCEthernetFacilityBuilderForCPE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, String macAddress, String cpeAddress) {
		// Uses role I_NNI with a null downstream role, which leaves the base default UNKNOWN. The
		// MAC address goes into raw attributes and the CPE address becomes the first TTP's
		// transmitted trace.
		super(entityID, portEntityID, rate, optical, ethernetAttrs, null, EthernetInterfaceRole.I_NNI, null);
		
		setMACAddress(macAddress);
		setAddressOfThisPEFacingInterface(cpeAddress);
	}
	
	public void addY1731Probe(String entityId) {
		// Each probe shares the first TTP's parent, so the first TTP must already exist.
		InventoryMinimalId parentId = this.ttps.get(0).getParentId();
		String minEntityType = "Y.1731";
		// Since getFacTypeName returns ETH, the entity type becomes Y.1731-ETH-EXTRA.
		String entityType = minEntityType + "-" + getFacTypeName() + "-" + EXTRA_FAC_TYPE_POSTFIX;
		// Instance ids count up from the current list size. With only the main TTP the first probe
		// gets 2, and the next gets 3.
		String instanceId = Integer.toString(this.ttps.size() + 1);
		String networkLayer = "Y1731Probe";
		String networkLayerRate = "N/A";
		TTPResponseData ttpData = new TTPResponseData(
				new InventoryId(entityId, entityType), 
				parentId,
				minEntityType,
				instanceId,
				networkLayer,
				networkLayerRate);
		
    	ttpData.setTrafficDirection(TrafficDirection.BIDIRECTIONAL);
		// The label joins the first TTP's entity id and the probe's id with " : ".
		ttpData.setUserLabel(this.ttps.get(0).getFullId().getEntityId() + " : " + entityId);
		this.ttps.add(ttpData);
	}

}
