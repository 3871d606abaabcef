/*
 * Adds a virtual circuit id to the endpoint arguments inherited from the UNI-attribute superclass.
 * Each constructor only forwards its arguments unchanged to the matching superclass constructor.
 * The circuit id is written afterwards through the public setter, which concrete subclasses call
 * from their own constructors.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Deque;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Abstract, so only a subclass can be instantiated.
 */
public abstract class CreateProviderEdgeEthernetServiceEndpointRequestArguments extends CreateEthernetServiceEndpointWithUNIAttributesRequestArguments {

	/** Serial Version UID. */
	private static final long serialVersionUID = 1L;

	/** Virtual Circuit Id ID. */
	protected static final String VIRTUAL_CIRCUIT_ID = "virtualCircuitId";

	public CreateProviderEdgeEthernetServiceEndpointRequestArguments() {
		super();
	}

	/**
	 * Describes the endpoint VLAN by a single id and tag type.
	 */
	public CreateProviderEdgeEthernetServiceEndpointRequestArguments(InventoryId interfaceId, String vlanId,
			VLANTagType vlanTagType, String externalServiceType) {
		super(interfaceId, vlanId, vlanTagType, externalServiceType);
	}

	/**
	 * Describes the endpoint VLAN by a tag operation and an ordered deque of tag attributes
	 * instead of a single tag type.
	 */
	public CreateProviderEdgeEthernetServiceEndpointRequestArguments(InventoryId interfaceId, String endpointVlanId,
			VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags, String externalServiceType) {
		super(interfaceId, endpointVlanId, vlanOperation, vlanTags, externalServiceType);
	}

	/**
	 * Adds interface role, bandwidth per traffic type, customer data, service level and priority
	 * to the single-tag form.
	 */
	public CreateProviderEdgeEthernetServiceEndpointRequestArguments(InventoryId interfaceId,
			EthernetInterfaceRole interfaceRole, String endpointVlanId, VLANTagType vlanTagType,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, String customerName,
			String customerAddress, String circuitId, String description, String serviceLevel, Byte priority,
			String externalServiceType) {
		super(interfaceId, interfaceRole, endpointVlanId, vlanTagType, bandwidth, customerName, customerAddress,
				circuitId, description, serviceLevel, priority, externalServiceType);
	}

	/**
	 * Combines the tag-operation form with the full attribute set and a set of customer VLAN ids.
	 */
	public CreateProviderEdgeEthernetServiceEndpointRequestArguments(InventoryId interfaceId,
			EthernetInterfaceRole interfaceRole, String endpointVlanId, VLANTagOperation vlanOperation,
			Deque<VLANTagAttributes> vlanTags, Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			String customerName, String customerAddress, String circuitId, String description, String serviceLevel,
			Byte priority, Set<Integer> customerVlanIDs, String externalServiceType) {
		super(interfaceId, interfaceRole, endpointVlanId, vlanOperation, vlanTags, bandwidth, customerName,
				customerAddress, circuitId, description, serviceLevel, priority, customerVlanIDs, externalServiceType);
	}

	public void setVirtualCircuitId(String virtualCircuitId) {
		// A null id throws IllegalArgumentException and leaves any earlier value in place.
		Validate.notNull(virtualCircuitId, "virtualCircuitId is null");
		put(VIRTUAL_CIRCUIT_ID, virtualCircuitId);
	}

	public String getVirtualCircuitId() {
		// Returns null when the setter has not been called.
		return get(VIRTUAL_CIRCUIT_ID, null);
	}

}
