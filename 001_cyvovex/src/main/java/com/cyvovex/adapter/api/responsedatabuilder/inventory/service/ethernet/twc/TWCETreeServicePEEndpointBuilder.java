/*
 * Builds the PE-side endpoint record for an E-Tree spoke, on top of the VPLS-based parent builder.
 * There are four constructors, in two pairs. Two of them take the service type explicitly and call
 * the parent. The other two fix the type to ETREE and delegate to the explicit constructors
 * through this(...). Every path, after the parent has been constructed, sets the spoke role, the
 * leaf virtual circuit id and the ASN, in that order. The role and the leaf id are also written
 * into the inherited rawAttrs map as "etreeRole" and "virtualCircuitId2".
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.ETreeEthernetSpokeRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Map;
import java.util.Set;

public class TWCETreeServicePEEndpointBuilder extends TWCVPLSBasedServicePEEndpointBuilder {

	/**
	 * role is always mirrored into rawAttrs. leafVirtualCircuitId is mirrored only when it is
	 * non-null.
	 */
	private ETreeEthernetSpokeRole role;
	private String leafVirtualCircuitId;

	/**
	 * This variant takes no VLAN tag type, priority or customer VLAN set, and uses the shorter
	 * parent constructor.
	 */
	TWCETreeServicePEEndpointBuilder(TWCEthernetServiceType serviceType,
			ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String virtualCircuitId,
			String leafVirtualCircuitId, String asn) {
		super(serviceType, entityId, info, serviceVlanId, bandwidth, virtualCircuitId);

		this.setRole(role);
		this.setLeafVirtualCircuitId(leafVirtualCircuitId);
		this.setASN(asn);
	}

	/**
	 * Convenience form: the same as the explicit-type constructor, with the service type fixed to
	 * ETREE.
	 */
	TWCETreeServicePEEndpointBuilder(ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			String virtualCircuitId, String leafVirtualCircuitId, String asn) {
		this(TWCEthernetServiceType.ETREE, role, entityId, info, serviceVlanId, bandwidth,
				virtualCircuitId, leafVirtualCircuitId, asn);
	}

	/**
	 * This variant passes the VLAN tag type, the priority and the customer VLAN ids through to the
	 * parent.
	 */
	TWCETreeServicePEEndpointBuilder(TWCEthernetServiceType serviceType, ETreeEthernetSpokeRole role, String entityId,
			com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info, String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			String virtualCircuitId, String leafVirtualCircuitId, String asn, VLANTagType vLANTagType, Byte priority,
			Set<String> customerVlanIDs) {
		super(serviceType, entityId, info, serviceVlanId, bandwidth, virtualCircuitId, vLANTagType, priority, customerVlanIDs);

		this.setRole(role);
		this.setLeafVirtualCircuitId(leafVirtualCircuitId);
		this.setASN(asn);
	}

	/**
	 * Convenience form: the same as the tag-type constructor above, with the service type fixed to
	 * ETREE.
	 */
	TWCETreeServicePEEndpointBuilder(ETreeEthernetSpokeRole role, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			String serviceVlanId, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			String virtualCircuitId, String leafVirtualCircuitId, String asn, VLANTagType vlanTagType, Byte priority,
			Set<String> customerVlanIDs) {
		this(TWCEthernetServiceType.ETREE, role, entityId, info,
				serviceVlanId, bandwidth, virtualCircuitId,	leafVirtualCircuitId, asn, vlanTagType, priority, customerVlanIDs);
	}

	/**
	 * role must be non-null, because role.name() is called on it to build the "etreeRole" entry.
	 */
	private void setRole(ETreeEthernetSpokeRole role) {
		this.role = role;
		this.getRawAttrs().put("etreeRole", role.name());
	}

	public ETreeEthernetSpokeRole getRole() {
		return role;
	}

	// this virtual circuit id is actually the virtual circuit id of the leaves towards ETree
	public void setLeafVirtualCircuitId(String virtualCircuitId) {
		// The method is public, so it can be called again after construction. A null argument
		// clears the field but leaves any earlier "virtualCircuitId2" entry in rawAttrs.
		this.leafVirtualCircuitId = virtualCircuitId;
		if (virtualCircuitId != null) {
			rawAttrs.put("virtualCircuitId2", virtualCircuitId);
		}
	}

	public String getLeafVirtualCircuitId() {
		return leafVirtualCircuitId;
	}
}
