package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.adapter.api.responsedata.inventory.logical.facility.EthernetServicesFacilityHelper;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetAttrsFull;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceConstants;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Superclass for TWC Ethernet LAG Network Resources.
 *
 */
public abstract class TWCEthernetLAGFacilityBuilder extends TWCEthernetFacilityBuilder {

	/**
	 * Name of the attribute to store the lag member entityIDs.
	 */
	public static final String LAG_MEMBERS_ATTR_NAME = "lagMemberIds";
	
	/**
	 * Name of the attribute to store the speed calculated for a LAG.
	 */
	protected static final String LAG_SPEED = "Speed";
	
	/**
	 * Unscaled per-member rate, whereas Speed is scaled by member count.
	 */
	public static final String LAG_MEMBER_BANDWIDTH = "Member Bandwidth";

	/**
	 * Far end address prefix for the LAG INF.
	 */
	public static final String LAG_FAR_END_ADDRESS_PREFIX = "LAG-";

	private static final String LAG_RESOURCE_TYPE_STR = EthernetServiceConstants.AGGREGATED_FACILITY_NETWORK_RESOURCE_TYPE
			.toString();

	/**
	 * Default no-args constructor.
	 */
	protected TWCEthernetLAGFacilityBuilder() {
		setResourceType(LAG_RESOURCE_TYPE_STR);
	}

	/**
	 * Constructs a LAG facility builder for the specified entityID and member ports.
	 *
	 * @param entityID
	 *            the entity id of the LAG
	 * @param memberEntityIds
	 *            the entityIDs of the LAG member ports.
	 * @param memberRate
	 *            the Ethernet Network Layer (rate) the LAG member port.
	 */
	protected TWCEthernetLAGFacilityBuilder(final String entityID, final List<String> memberEntityIds,
			final EthernetNetworkLayerOrRate memberRate, final EthernetAttrsFull ethernetAttrs,
			final String description, final EthernetInterfaceRole expectedInterfaceRole,
			final EthernetServiceEndpointRole expectedDownstreamNERole) {
		// The base rate is always the unknown rate; the real LAG speed goes into the Speed raw
		// attribute. memberRate must not be null.
		super(entityID, EthernetNetworkLayerOrRate.UNKNOWN_RATE.toString(), ethernetAttrs,
				InventoryMinimalId.MANAGED_ELEMENT_ID, entityID, description, expectedInterfaceRole,
				expectedDownstreamNERole);

		Validate.notNull(memberEntityIds, "memberEntityIds");

		String members = EthernetServicesFacilityHelper.convertMemberIdsToString(memberEntityIds);

		addRawAttr(LAG_MEMBERS_ATTR_NAME, members);
		// An empty member list, or a speed that comes back empty, is recorded as 0G rather than
		// left out.
		if (memberEntityIds.size() > 0) {
			// For example, a rate string such as 10GigLAN with 4 members becomes 40G.
			String speed = getLAGSpeed(memberRate, memberEntityIds.size());
			if (speed != null && !speed.equals("")) {
				addRawAttr(LAG_SPEED, speed);
			} else {
				addRawAttr(LAG_SPEED, "0G");
			}
		} else {
			addRawAttr(LAG_SPEED, "0G");
		}
		addRawAttr(LAG_MEMBER_BANDWIDTH, memberRate.toString());

		setResourceType(LAG_RESOURCE_TYPE_STR);
	}

	/**
	 * Convert the contained network rate enum to the appropriate LAG network rate.
	 *
	 * @param memberRate
	 *            the Ethernet Network Layer (rate) the LAG member port.
	 * @param numberOfMembers
	 *            the number of ports in the LAG
	 * @return the LAG network rate as a string, or the unknown rate if it cannot be
	 *         calculated
	 */
	protected static String calculateLAGRateFromMemberRate(final EthernetNetworkLayerOrRate memberRate,
			final int numberOfMembers) {
		// Each 1 in the rate text becomes the member count, e.g. 10 with 3 members gives 30; a
		// null rate, no members or a rate without a 1 yields the unknown rate.
		if (memberRate != null && numberOfMembers > 0 && memberRate.toString().contains("1")) {
			return memberRate.toString().replace("1", Integer.toString(numberOfMembers));
		}
		return EthernetNetworkLayerOrRate.UNKNOWN_RATE.toString();
	}

	/**
	 * Returns LAG- followed by the lowest member address, or null for a null or empty set.
	 */
	protected String buildLAGAddressFromMemberAddresses(final Set<String> memberFarEndAddresses) {
		if (memberFarEndAddresses != null && !memberFarEndAddresses.isEmpty()) {
			return LAG_FAR_END_ADDRESS_PREFIX + getLowestMember(memberFarEndAddresses);
		}
		return null;
	}

	protected String getLowestMember(final Collection<String> coll) {
		if (coll != null && !coll.isEmpty()) {
			return Collections.min(coll);
		}
		return null;
	}

	private String getLAGSpeed(final EthernetNetworkLayerOrRate memberRate, final int membersSize) {

		String lagRate = memberRate.toString();
		if (membersSize > 0 && lagRate.contains("1")) {
			lagRate = lagRate.replace("1", Integer.toString(membersSize));
		}
		// Shorten the rate unit names, e.g. Gig -> G, Meg -> M
		if (lagRate.contains("GigLAN")) {
			lagRate = lagRate.replace("GigLAN", "G");
		} else if (lagRate.contains("GigWAN")) {
			lagRate = lagRate.replace("GigWAN", "G");
		} else if (lagRate.contains("Gig")) {
			lagRate = lagRate.replace("Gig", "G");
		} else if (lagRate.contains("Meg")) {
			lagRate = lagRate.replace("Meg", "M");
		}
		return lagRate;

	}

}
