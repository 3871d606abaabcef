package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Map;
import java.util.Set;

/**
 * Definition of arguments required to create an Ethernet service endpoint on
 * a user-to-network interface.
 */
public class CreateEthernetServiceEndpointOnUNIRequestArguments extends CreateEthernetServiceEndpointWithUNIAttributesRequestArguments {

	private static final long serialVersionUID = 1L;


	/**
	 * Default constructor.
	 */
	public CreateEthernetServiceEndpointOnUNIRequestArguments() {
		// Leaves every value unset; unlike the other constructors, no VLAN tag stack is built.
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
	public CreateEthernetServiceEndpointOnUNIRequestArguments(final InventoryId interfaceId,
			final String vlanId, final VLANTagType vlanTagType,
			final String externalServiceType) {

		// The single VLAN ID and tag type become a one-element tag stack pushed on ingress.
		// buildSingleVlanTag has to be static because it runs before super() completes. Null is
		// passed in the argument between the interface ID and the operation, so the caller's
		// vlanId reaches the superclass only inside that tag.
		super(interfaceId, null, VLANTagOperation.PUSH_ON_INGRESS, buildSingleVlanTag(vlanId, vlanTagType), externalServiceType);

	}



	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the service
	 *            endpoint
	 * @param interfaceRole
	 *            the Ethernet interface role
	 * @param vlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanTagType
	 *            the VLAN tag type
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
	 * @param customerVlanIDs
	 * 			  the customer VLAN IDs (all-to-one) (may be <code>null</code>)
	 * @param externalServiceType
	 *            the external service type
	 */
	public CreateEthernetServiceEndpointOnUNIRequestArguments(final InventoryId interfaceId,
			final EthernetInterfaceRole interfaceRole, 
			final String vlanId,
			final VLANTagType vlanTagType,
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			final String customerName,
			final String customerAddress,
			final String circuitId, 
			final String description, 
			final String serviceLevel,
			final Byte priority,
			final Set<Integer> customerVlanIDs,
			final String externalServiceType) {

		// This is the same conversion as above, with the role kept and null in the slot after it.
		// customerVlanIDs, which the NNI variant has no place for, are forwarded as given.
		super(interfaceId, interfaceRole, null, VLANTagOperation.PUSH_ON_INGRESS, buildSingleVlanTag(vlanId, vlanTagType), bandwidth, customerName, customerAddress, circuitId, description, serviceLevel, priority, customerVlanIDs, externalServiceType);

	}
}
