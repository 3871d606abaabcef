package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCMTUPortRole;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;

import java.util.List;
import java.util.Set;

/**
 * For Agg network function, which is viewed from the standpoint of being a PE.
 *
 */
public class TWCEthernetLAGFacilityBuilderForAgg extends TWCEthernetLAGFacilityBuilder {
	/**
	 * No-args constructor.
	 */
	protected TWCEthernetLAGFacilityBuilderForAgg() {
	}

	/**
	 * Kept for callers without far-end addresses; the far-end address and MTU port role are then
	 * null.
	 */
	@Deprecated
	public TWCEthernetLAGFacilityBuilderForAgg(final String contactId, final List<String> memberEntityIds,
			final EthernetNetworkLayerOrRate memberRate, final EthernetAttrsFull ethernetAttrs,
			final String description, final Set<String> memberAddresses) {
		this(contactId, memberEntityIds, memberRate, ethernetAttrs, description, memberAddresses, null);
	}

	/**
	 * Delegates with no MTU port role.
	 */
	public TWCEthernetLAGFacilityBuilderForAgg(final String contactId, final List<String> memberEntityIds,
			final EthernetNetworkLayerOrRate memberRate, final EthernetAttrsFull ethernetAttrs,
			final String description, final Set<String> memberAddresses, final Set<String> memberFarEndAddresses) {
		this(contactId, memberEntityIds, memberRate, ethernetAttrs, description, memberAddresses, memberFarEndAddresses,
				null);
	}

	/**
	 * Constructs the LAG facility builder with roles derived from the MTU port role.
	 *
	 * @param contactId
	 *            the entity id of the LAG
	 * @param memberEntityIds
	 *            the entityIDs of the LAG member ports.
	 * @param memberRate
	 *            the Ethernet Network Layer (rate) the LAG member port.
	 */
	public TWCEthernetLAGFacilityBuilderForAgg(final String contactId, final List<String> memberEntityIds,
			final EthernetNetworkLayerOrRate memberRate, final EthernetAttrsFull ethernetAttrs,
			final String description, final Set<String> memberAddresses, final Set<String> memberFarEndAddresses,
			final TWCMTUPortRole twcMTUPortRole) {

		// The role lookups run before super, so they must be static; a null MTU port role is
		// passed to them as is.
		super(contactId, memberEntityIds, memberRate, ethernetAttrs, description,
				getExpectedInterfaceRole(twcMTUPortRole), getExpectedDownstreamNERole(twcMTUPortRole));

		// Each address is LAG- plus the lowest member address, or null when its set is null or
		// empty.
		this.setAddressOfThisPEFacingInterface(buildLAGAddressFromMemberAddresses(memberAddresses));
		this.setFarEndAddressOfThisPE(buildLAGAddressFromMemberAddresses(memberFarEndAddresses));

	}

}
