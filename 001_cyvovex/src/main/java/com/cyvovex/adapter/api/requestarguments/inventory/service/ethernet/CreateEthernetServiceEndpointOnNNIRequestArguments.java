package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.util.Map;

/**
 * Definition of arguments required to create an Ethernet service endpoint on a network-to-network interface.
 */
public class CreateEthernetServiceEndpointOnNNIRequestArguments extends CreateEthernetServiceEndpointRequestArguments {

	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor.
	 */
	public CreateEthernetServiceEndpointOnNNIRequestArguments() {
		super();
	}

	
	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the service
	 *            endpoint
	 * @param vlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanTagType
	 *            the VLAN tag type
	 * @param externalServiceType
	 *            the external service type
	 */
	public CreateEthernetServiceEndpointOnNNIRequestArguments(final InventoryId interfaceId,
			final String vlanId, final VLANTagType vlanTagType,
			final String externalServiceType) {

		// Only forwards. Unlike the UNI variant, the VLAN ID and tag type reach the superclass as
		// given, not as a pushed tag stack.
		super(interfaceId, vlanId, vlanTagType, externalServiceType);

	}

	
	
	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the service
	 *            endpoint
	 * @param vlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanTagType
	 *            the VLAN tag type
	 * @param interfaceRole
	 *            the Ethernet interface role
	 * @param bandwidth
	 *            the bandwidth profile for this endpoint (May be
	 *            <code>null</code>)
	 * @param customerName
	 *            the customer name (advanced service endpoint parameter) (May be
	 *            <code>null</code>)
	 * @param customerAddress
	 *            the customer address (advanced service endpoint parameter)
	 *            (May be <code>null</code>)
	 * @param circuitId
	 *            the circuit ID (advanced service endpoint parameter) (May be
	 *            <code>null</code>)
	 * @param description
	 *            the description to be associated with the service endpoint
	 *            (advanced service endpoint parameter)
	 * @param serviceLevel
	 *            the service level (advanced service endpoint parameter)
	 * @param priority
	 *            the priority (advanced service endpoint parameter)
	 * @param externalServiceType
	 *            the external service type
	 */
	public CreateEthernetServiceEndpointOnNNIRequestArguments(final InventoryId interfaceId,
			final String vlanId, 
			final VLANTagType vlanTagType,
			final EthernetInterfaceRole interfaceRole, 
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			final String customerName,
			final String customerAddress,
			final String circuitId, 
			final String description, 
			final String serviceLevel,
			final Byte priority,
			final String externalServiceType) {

		// The superclass takes the role before the VLAN ID and tag type, while this constructor
		// takes it after them, so the arguments are reordered here. Changing this parameter order
		// to match the superclass would silently change the meaning of every existing positional
		// call.
		super(interfaceId, interfaceRole, vlanId, vlanTagType, bandwidth, customerName, customerAddress, circuitId, description, serviceLevel, priority, externalServiceType);

	}



	
}
