package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.List;
import java.util.Set;

/**
 * For CPE network function, which is viewed from the standpoint of being a CE.
 *
 */
public class TWCEthernetLAGFacilityBuilderForCPE extends TWCEthernetLAGFacilityBuilder {

	protected TWCEthernetLAGFacilityBuilderForCPE() {
	}

	/**
	 * No description or MAC addresses; the LAG is a UNI with no applicable downstream NE role.
	 */
	@Deprecated
	public TWCEthernetLAGFacilityBuilderForCPE(final String contactId, final int lagIdentifier,
			final List<String> memberEntityIds, final EthernetNetworkLayerOrRate memberRate,
			final LAGConfigurationType lagConfigurationType, final EthernetAttrsFull ethernetAttrs) {
		this(contactId, lagIdentifier, memberEntityIds, memberRate, lagConfigurationType, ethernetAttrs, null,
				EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE);
	}

	/**
	 * Constructs a UNI LAG facility builder with a description.
	 *
	 * @param contactId            the entity id of the LAG
	 * @param memberEntityIds      the entityIDs of the LAG member ports.
	 * @param memberRate           the Ethernet Network Layer (rate) the LAG member
	 *                             port.
	 * @param lagConfigurationType the LAG Configuration Type.
	 */
	public TWCEthernetLAGFacilityBuilderForCPE(final String contactId, final int lagIdentifier,
			final List<String> memberEntityIds, final EthernetNetworkLayerOrRate memberRate,
			final LAGConfigurationType lagConfigurationType, final EthernetAttrsFull ethernetAttrs,
			final String description) {
		// Same UNI defaults as the deprecated form, with a description.
		this(contactId, lagIdentifier, memberEntityIds, memberRate, lagConfigurationType, ethernetAttrs, description,
				EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE);
	}

	/**
	 * Constructs the LAG facility builder and adds the LAG identifier and
	 * configuration type attributes.
	 *
	 * @param contactId                the entity id of the LAG
	 * @param memberEntityIds          the entityIDs of the LAG member ports.
	 * @param memberRate               the Ethernet Network Layer (rate) the LAG
	 *                                 member port.
	 * @param lagConfigurationType     the LAG Configuration Type.
	 * @param expectedInterfaceRole    the Ethernet Interface Role expected for this
	 *                                 LAG Interface
	 * @param expectedDownstreamNERole the Ethernet Network Element Role expected
	 *                                 for the LAG Interface's far end parent NE
	 */
	private TWCEthernetLAGFacilityBuilderForCPE(final String contactId, final int lagIdentifier,
			final List<String> memberEntityIds, final EthernetNetworkLayerOrRate memberRate,
			final LAGConfigurationType lagConfigurationType, final EthernetAttrsFull ethernetAttrs,
			final String description, final EthernetInterfaceRole expectedInterfaceRole,
			final EthernetServiceEndpointRole expectedDownstreamNERole) {
		// Every other constructor ends here, so lagIdentifier and lagConfigurationType are always
		// recorded; lagConfigurationType must not be null.
		super(contactId, memberEntityIds, memberRate, ethernetAttrs, description, expectedInterfaceRole,
				expectedDownstreamNERole);

		addRawAttr("lagIdentifier", Integer.toString(lagIdentifier));
		// Stored by enum constant name, so renaming a constant changes the stored value.
		addRawAttr("lagConfigurationType", lagConfigurationType.name());
	}

	/**
	 * Unlike the non-deprecated I-NNI constructor, this one leaves the MAC address unset and only
	 * sets the interface address.
	 */
	@Deprecated
	public TWCEthernetLAGFacilityBuilderForCPE(final String contactId, final int lagIdentifier,
			final List<String> memberEntityIds, final EthernetNetworkLayerOrRate memberRate,
			final LAGConfigurationType lagConfigurationType, final EthernetAttrsFull ethernetAttrs,
			final Set<String> macAddresses) {
		// I-NNI LAGs pass a null downstream NE role, unlike the UNI constructors.
		this(contactId, lagIdentifier, memberEntityIds, memberRate, lagConfigurationType, ethernetAttrs, null,
				EthernetInterfaceRole.I_NNI, null);

		this.setAddressOfThisPEFacingInterface(buildLAGAddressFromMemberAddresses(macAddresses));
	}

	/**
	 * Constructs an I-NNI LAG facility builder whose MAC address is the lowest
	 * member MAC address.
	 *
	 * @param contactId            the entity id of the LAG
	 * @param memberEntityIds      the entityIDs of the LAG member ports.
	 * @param memberRate           the Ethernet Network Layer (rate) the LAG member
	 *                             port.
	 * @param lagConfigurationType the LAG Configuration Type.
	 */
	public TWCEthernetLAGFacilityBuilderForCPE(final String contactId, final int lagIdentifier,
			final List<String> memberEntityIds, final EthernetNetworkLayerOrRate memberRate,
			final LAGConfigurationType lagConfigurationType, final EthernetAttrsFull ethernetAttrs,
			final String description, final Set<String> macAddresses) {
		this(contactId, lagIdentifier, memberEntityIds, memberRate, lagConfigurationType, ethernetAttrs, description,
				EthernetInterfaceRole.I_NNI, null);

		// The LAG MAC is the lexicographically lowest member MAC, or null when the set is null or
		// empty; mixed letter case or formats change which one wins.
		this.setMACAddress(getLowestMember(macAddresses));

		// Derived from the same set, giving LAG- plus that same lowest MAC.
		this.setAddressOfThisPEFacingInterface(buildLAGAddressFromMemberAddresses(macAddresses));
	}

}
