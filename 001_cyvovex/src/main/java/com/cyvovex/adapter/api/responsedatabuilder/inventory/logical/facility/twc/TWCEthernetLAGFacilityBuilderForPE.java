/*
 * Builds a PE-side LAG facility: the superclass records the member ids, the aggregated speed and
 * the member bandwidth, then this class adds the far end address, the LAG identifier and
 * configuration type attributes, and the far-end MAC address set.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.List;
import java.util.Set;

/**
 * For PE network function.
 * The far end address of the LAG is built from the lowest far end member
 * address.
 *
 */
public class TWCEthernetLAGFacilityBuilderForPE extends TWCEthernetLAGFacilityBuilder {

	/**
	 * No-args constructor.
	 */
	protected TWCEthernetLAGFacilityBuilderForPE() {
	}

	public TWCEthernetLAGFacilityBuilderForPE(final String contactId, final List<String> memberEntityIds,
			final EthernetNetworkLayerOrRate memberRate, final LAGConfigurationType lagConfigurationType,
			final EthernetAttrsFull ethernetAttrs, final String description, final Set<String> memberFarEndAddresses,
			final int lagIdentifier) {
		// Delegates with a null far-end MAC address set.
		this(contactId, memberEntityIds, memberRate, lagConfigurationType, ethernetAttrs, description,
				memberFarEndAddresses, lagIdentifier, null);
	}

	public TWCEthernetLAGFacilityBuilderForPE(final String contactId, final List<String> memberEntityIds,
			final EthernetNetworkLayerOrRate memberRate, final LAGConfigurationType lagConfigurationType,
			final EthernetAttrsFull ethernetAttrs, final String description, final Set<String> memberFarEndAddresses,
			final int lagIdentifier, final Set<String> allFarEndMACAddresses) {
		// Both expected roles are passed as null here, unlike the Agg and CPE builders.
		super(contactId, memberEntityIds, memberRate, ethernetAttrs, description, null, null);

		// Uses the lowest far-end address, so {"B", "A"} gives "LAG-A"; a null or empty set gives
		// null.
		this.setFarEndAddressOfThisPE(buildLAGAddressFromMemberAddresses(memberFarEndAddresses));

		addRawAttr("lagIdentifier", Integer.toString(lagIdentifier));
		// lagConfigurationType must not be null, since calling name() on null throws a
		// NullPointerException.
		addRawAttr("lagConfigurationType", lagConfigurationType.name());

		setAllFarEndMACAddresses(allFarEndMACAddresses);
	}

}
