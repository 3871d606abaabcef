/*
 * Builds the PE-side endpoint record for an E-Line service and adds the E-Line attributes on top
 * of what the parent builder sets up. Both constructors first resolve the service type with
 * getTWCServiceType, then call the parent, and only then record the local PE address, remote PE
 * address and virtual circuit id. The second constructor also works out the service VLAN from the
 * VLAN operation and tag stack. Each attribute is kept in a field and is copied into the inherited
 * rawAttrs map only when it is non-null.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.util.Deque;
import java.util.Map;
import java.util.Set;

public class TWCELineServicePEEndpointBuilder extends TWCEthernetServicePEEndpointBuilder {

	/**
	 * These are set once, during construction, through setELineAttributes; a null value leaves the
	 * field null and adds no rawAttrs entry.
	 */
	private String remotePEIPAddress;
	private String virtualCircuitId;
	private String localPEIPAddress;

	/**
	 * The service VLAN comes straight from info.getVlanId(), with no VLAN operation or tag stack
	 * involved.
	 */
	TWCELineServicePEEndpointBuilder(String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String localPEIPAddress,
			String remotePEIPAddress, String virtualCircuitId) {

		super(getTWCServiceType(info), entityId, info, info.getVlanId(), bandwidth);
		this.setELineAttributes(localPEIPAddress, remotePEIPAddress, virtualCircuitId);
	}

	 /**
	  * Here the service VLAN passed to the parent is derived from the operation and tags, so it is
	  * null for any operation outside the owner list in getServiceVlanIdForElineEndpoint.
	  */
	 TWCELineServicePEEndpointBuilder(String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info,
			VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String localPEIPAddress,
			String remotePEIPAddress, String virtualCircuitId, Byte priority, Set<String> customerVlanIDs) {

		super(getTWCServiceType(info), entityId, info,
		vlanOperation, vlanTags, getServiceVlanIdForElineEndpoint(vlanOperation, vlanTags), bandwidth, priority,
				customerVlanIDs);
		this.setELineAttributes(localPEIPAddress, remotePEIPAddress, virtualCircuitId);
	}

	/**
	 * Returns the id of the last tag in the deque, as a string, for the listed operations, and
	 * null for every other operation. For example, SWAP with tags [100, 200] gives "200". A null
	 * vlanOperation throws NullPointerException at the switch, and an empty deque throws
	 * NoSuchElementException from getLast for any listed operation.
	 */
	private static String getServiceVlanIdForElineEndpoint(VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags) {
		String serviceVlanId;
		switch (vlanOperation) {
		case MATCH:
		case DUAL_MATCH:
		case MATCH_PUSH_ON_INGRESS:
		case MATCH_PUSH_ON_EGRESS:
		case PUSH_ON_INGRESS:
		case DUAL_PUSH_ON_INGRESS:
		case SWAP:
		case DUAL_SWAP:
		case SWAP_PUSH_ON_INGRESS:
			// when the endpoint of the circuit looking from TWC perspective is configured with one of the above operations it means that
			// it is the owner of the service
			serviceVlanId = vlanTags.getLast().getVlanId().toString();
			break;
		default:
			serviceVlanId=null;
			break;
		}
		return serviceVlanId;
	}

	/**
	 * The method is static so that the constructors can call it inside the super(...) argument
	 * list, before the instance exists.
	 */
	private static TWCEthernetServiceType getTWCServiceType(com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo info) {
		TWCEthernetServiceType twcServiceType;
		if (info.isUnknownVideo()) {
			twcServiceType = TWCEthernetServiceType.VIDEO_ELINE;
		} else {
			twcServiceType = info.getTWCServiceType();
		}

		// This check also applies to the video branch, so the method returns either a type whose
		// internal service type is ELINE or UNKNOWN, and never another service family.
		if (twcServiceType.getInternalServiceType() != EthernetServiceType.ELINE) {
			twcServiceType = TWCEthernetServiceType.UNKNOWN;
		}
		return twcServiceType;
	}

	/**
	 * Runs after the parent constructor has finished, because each setter writes into the
	 * inherited rawAttrs map.
	 */
	private void setELineAttributes(String localPEIPAddress, String remotePEIPAddress, String virtualCircuitId) {
		this.setLocalPEIPAddress(localPEIPAddress);
		this.setRemotePEIPAddress(remotePEIPAddress);
		this.setVirtualCircuitId(virtualCircuitId);
	}

	/**
	 * A null value clears the field but does not remove an elineRemoteIPAddress entry that is
	 * already in rawAttrs.
	 */
	private void setRemotePEIPAddress(String remotePEIPAddress) {
		this.remotePEIPAddress = remotePEIPAddress;
		if (remotePEIPAddress != null) {
			rawAttrs.put("elineRemoteIPAddress", remotePEIPAddress);
		}

	}

	private void setLocalPEIPAddress(String localPEIPAddress) {
		this.localPEIPAddress = localPEIPAddress;
		if (localPEIPAddress != null) {
			rawAttrs.put("elineLocalIPAddress", localPEIPAddress);
		}
	}

	private void setVirtualCircuitId(String virtualCircuitId) {
		this.virtualCircuitId = virtualCircuitId;
		if (virtualCircuitId != null) {
			rawAttrs.put("virtualCircuitId", virtualCircuitId);
		}
	}

	public String getRemotePEIPAddress() {
		return remotePEIPAddress;
	}

	public String getLocalPEIPAddress() {
		return localPEIPAddress;
	}

	public String getVirtualCircuitId() {
		return virtualCircuitId;
	}
}
