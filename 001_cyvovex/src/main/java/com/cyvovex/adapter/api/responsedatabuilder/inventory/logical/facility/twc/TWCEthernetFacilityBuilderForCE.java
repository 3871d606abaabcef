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
 * A facility builder for Ethernet Facilities on Customer Edge (CE).
 * This type of external facility is keyed off the Port (UNI) to the CPE device.  For Traffic Management (Bandwidth Profile and/or CoS)
 * clients need to create a TTP for their Logical Trail End Point. 
 * @deprecated use {@link TWCEthernetFacilityBuilderForCPE}
 */
@Deprecated
public class TWCEthernetFacilityBuilderForCE extends TWCEthernetFacilityBuilder {
	
	private static final String EXTRA_FAC_TYPE_POSTFIX = "EXTRA";

	protected TWCEthernetFacilityBuilderForCE() {
		super();
	}
	
	public TWCEthernetFacilityBuilderForCE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs) {
		// The description is null, so the roles are used as passed (UNI and NOT_APPLICABLE) and
		// isEVP is left unset.
		super(entityID, portEntityID, rate, optical, ethernetAttrs, null, EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE);
	}
	
	/**
	 * @deprecated Use {@link #TWCEthernetFacilityBuilderForCE(String, String, EthernetNetworkLayerOrRate, boolean, EthernetAttrsFull, String, String)} instead.
	 */
	@Deprecated
	public TWCEthernetFacilityBuilderForCE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, String cpeAddress) {
		// Delegates with a null MAC address, so only cpeAddress is recorded, as the transmitted
		// trace.
		this(entityID, portEntityID, rate, optical, ethernetAttrs, null, cpeAddress);
	}
	
	public TWCEthernetFacilityBuilderForCE(String entityID, String portEntityID,
			EthernetNetworkLayerOrRate rate, boolean optical, 
			EthernetAttrsFull ethernetAttrs, String macAddress, String cpeAddress) {
		// A null downstream role with no description falls back to UNKNOWN.
		super(entityID, portEntityID, rate, optical, ethernetAttrs, null, EthernetInterfaceRole.I_NNI, null);
		
		setMACAddress(macAddress);
		setAddressOfThisPEFacingInterface(cpeAddress);
	}
	
	public void addY1731Probe(String entityId) {
		// Appends a probe TTP under the same parent as the first TTP. instanceId is the list size
		// after adding, so with one TTP the first probe gets "2" and the next gets "3".
		InventoryMinimalId parentId = this.ttps.get(0).getParentId();
		String minEntityType = "Y.1731";
		// With getFacTypeName returning "ETH", this gives "Y.1731-ETH-EXTRA".
		String entityType = minEntityType + "-" + getFacTypeName() + "-" + EXTRA_FAC_TYPE_POSTFIX;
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
		// The label joins the first TTP's entity id and the probe id, for example "<first id> :
		// <entityId>".
		ttpData.setUserLabel(this.ttps.get(0).getFullId().getEntityId() + " : " + entityId);
		this.ttps.add(ttpData);
	}

}
