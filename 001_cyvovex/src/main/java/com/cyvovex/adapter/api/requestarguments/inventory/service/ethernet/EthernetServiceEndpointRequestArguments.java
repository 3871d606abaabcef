/*
 * Adds per-traffic-type bandwidth profiles and a free-form map of extra parameters to the
 * inventory singleton request arguments; subclasses supply the endpoint kind. Profiles are written
 * as strings under keys obtained from EthernetServiceConstants. They are read back by probing a
 * fixed list of literal keys, and each string found is parsed into an EthernetBandwidthProfile. A
 * round trip therefore depends on the constant for each traffic type matching the literal key that
 * the reader probes.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceConstants;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

public abstract class EthernetServiceEndpointRequestArguments extends InventorySingletonRequestArguments {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Key for the extra-parameters map. Unlike the profile entries, this map is stored as an
	 * object and is never converted to a string.
	 */
	private static final String EXTRA_PARAMETERS = "extraParameters";
	
	public EthernetServiceEndpointRequestArguments() {}
	
	public EthernetServiceEndpointRequestArguments(InventoryId inventoryId) {
		super(inventoryId);
	}

	/**
	 * Builds the full profile map through getBandwidthProfiles and looks up one type in it. The
	 * result is null when no string was stored for that type, and every string is parsed again on
	 * every call.
	 */
	public EthernetBandwidthProfile getBandwidthProfile(EthernetPolicingTrafficType type) {
		EthernetBandwidthProfile profile = null;
		Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth = getBandwidthProfiles();
		if (bandwidth != null) {
			profile = bandwidth.get(type);
		}
		return profile;
	}
	
	/**
	 * Always returns a new HashMap holding only the types that have a stored string. For example,
	 * if only "ingressBandwidthProfile" and "broadcastBandwidthProfile" are set, the map has two
	 * entries, INGRESS and BROADCAST. A string that EthernetBandwidthProfile.parse cannot handle
	 * makes this whole call fail, whichever type the caller wanted.
	 */
	public Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> getBandwidthProfiles() {
		Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> result = new HashMap<EthernetPolicingTrafficType, EthernetBandwidthProfile>();
		String profile;
		
		// CS
		profile = get("ingressCS0bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS0, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS1bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS1, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS2bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS2, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS3bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS3, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS4bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS4, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS5bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS5, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS6bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS6, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("ingressCS7bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS_CS7, EthernetBandwidthProfile.parse(profile));
		}
		
		// The aggregate ingress profile is read separately from the CS-specific ones, so both can
		// be present at once.
		profile = get("ingressBandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.INGRESS, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS0bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS0, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS1bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS1, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS2bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS2, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS3bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS3, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS4bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS4, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS5bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS5, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS6bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS6, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("egressCS7bandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS_CS7, EthernetBandwidthProfile.parse(profile));
		}
		
		profile = get("egressBandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.EGRESS, EthernetBandwidthProfile.parse(profile));
		}
		// Broadcast, multicast and unknown-unicast profiles are independent of direction and have
		// single keys.
		profile = get("broadcastBandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.BROADCAST, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("multicastBandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.MULTICAST, EthernetBandwidthProfile.parse(profile));
		}
		profile = get("unknownUnicastBandwidthProfile", null);
		if (profile != null) {
			result.put(EthernetPolicingTrafficType.UNKNOWN_UNICAST, EthernetBandwidthProfile.parse(profile));
		}
		return result;
	}
	
	/**
	 * Only adds or overwrites entries and never deletes any, so a type missing from the given map
	 * keeps any profile stored earlier. An empty map changes nothing.
	 */
	public void setBandwidthProfiles(Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth) {
		Validate.notNull(bandwidth, "bandwidth profiles map is null");
		
		for (Map.Entry<EthernetPolicingTrafficType, EthernetBandwidthProfile> e : bandwidth.entrySet()) {
			// A null profile value throws a NullPointerException here, and the entries already
			// written stay stored.
			String value = e.getValue().toString();
			// The key comes from getConstant, so getBandwidthProfiles sees this entry only if that
			// key equals one of the literal keys it probes.
			put(EthernetServiceConstants.getConstant(e.getKey()), value);
		}
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, String> getExtraParameters() {
		// Passes null as the fallback, so callers must handle null when no extra parameters were
		// set.
		return get(EXTRA_PARAMETERS, null);
	}
	
	public void setExtraParameters(Map<String, String> extraParameters) {
		// Null is rejected with an IllegalArgumentException, so the stored entry is never set to a
		// null map.
		Validate.notNull(extraParameters);
		put(EXTRA_PARAMETERS, extraParameters);
	}
}
