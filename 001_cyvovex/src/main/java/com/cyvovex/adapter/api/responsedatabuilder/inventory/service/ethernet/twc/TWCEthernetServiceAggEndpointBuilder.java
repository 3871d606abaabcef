/*
 * Creates non-PE endpoint builders for aggregation ports. Callers get them only through static
 * factories, which lead to one of two private constructors. One constructor is for transparent
 * endpoints, which carry no priority. The other is for UNI endpoints, which carry a priority and
 * customer VLAN ids. Both constructors give the endpoint the AGG role, pass the caller's rawAttrs
 * through normalizeRawAttrs before the parent sees the map, and then fix the service level to
 * "NOT_APPLICABLE". When a factory takes no LAG flag, the parent interface is treated as not being
 * a LAG.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.IDREthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.util.Map;
import java.util.Set;

public class TWCEthernetServiceAggEndpointBuilder extends TWCEthernetServiceNonPEEndpointBuilder {

	@Deprecated
	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnNNIBuilder(String interfaceId,
			String vlanId, String description, Map<String, String> rawAttrs) {
		// Uses a null VLAN tag type and treats the parent interface as not being a LAG.
		return createTransparentEthernetServiceEndpointBuilder(interfaceId, vlanId, null, description, rawAttrs);
	}

	@Deprecated
	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnNNIBuilder(String interfaceId,
			String vlanId, String description, Map<String, String> rawAttrs, String portDescription, TWCMTUPortRole mtuPortRole) {
		// portDescription and mtuPortRole are accepted but not used; the result is the same as the
		// overload above.
		return createTransparentEthernetServiceEndpointBuilder(interfaceId, vlanId, null, description, rawAttrs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createTransparentEthernetServiceEndpointBuilder(String parentInterfaceEntityId, String vlanId,
			VLANTagType vlanTagType, String description, Map<String, String> rawAttrs) {
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, false, vlanId, vlanTagType, description, rawAttrs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createTransparentEthernetServiceEndpointBuilder(String parentInterfaceEntityId, String vlanId,
			VLANTagType vlanTagType, String description, Map<String, String> rawAttrs, boolean parentInterfaceIsLAG) {
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, description, rawAttrs);
	}

	@Deprecated
	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnNNIBuilder(String interfaceId,
			String vlanId, Map<String, String> rawAttrs) {
		// Uses a null VLAN tag type and no description.
		return createTransparentEthernetServiceEndpointBuilder(interfaceId, vlanId, (VLANTagType) null, rawAttrs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createTransparentEthernetServiceEndpointBuilder(String parentInterfaceEntityId, String vlanId,
			VLANTagType vlanTagType, Map<String, String> rawAttrs) {
		// Passes a null description to the transparent constructor.
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, false, vlanId, vlanTagType, null, rawAttrs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createTransparentEthernetServiceEndpointBuilder(String parentInterfaceEntityId, String vlanId,
			VLANTagType vlanTagType, Map<String, String> rawAttrs, boolean parentInterfaceIsLAG) {
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, null, rawAttrs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(String parentInterfaceEntityId, String vlanId,
			String description, VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs) {
		// The description goes before rawAttrs here, to match the UNI constructor's parameter
		// order, which differs from that of the transparent constructor.
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, false, vlanId, description, rawAttrs, vlanTagType, priority,
				customerVlanIDs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(String parentInterfaceEntityId, String vlanId,
			String description, VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs,
			boolean parentInterfaceIsLAG) {
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, description, rawAttrs, vlanTagType,
				priority, customerVlanIDs);
	}

	@Deprecated
	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(String interfaceId,
			String vlanId, String description, VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs,
			String portDescription, TWCMTUPortRole mtuPortRole) {
		// portDescription and mtuPortRole are accepted but not used, and the parent interface is
		// treated as not being a LAG.
		return new TWCEthernetServiceAggEndpointBuilder(interfaceId, false, vlanId, description, rawAttrs, vlanTagType, priority, customerVlanIDs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(String parentInterfaceEntityId, String vlanId,
			VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs) {
		// Passes a null description to the UNI constructor.
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, false, vlanId, null, rawAttrs, vlanTagType, priority,
				customerVlanIDs);
	}

	public static TWCEthernetServiceAggEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(String parentInterfaceEntityId, String vlanId,
			VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs, boolean parentInterfaceIsLAG) {
		return new TWCEthernetServiceAggEndpointBuilder(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, null, rawAttrs, vlanTagType, priority,
				customerVlanIDs);
	}

	/**
	 * true writes the AGG_CLOUD label and false writes the AGG label under "serviceEndpointRole".
	 * If the method is called more than once, the last call wins.
	 */
	public void setCloudAggEndpoint(boolean isCloudAggEndpoint) {
		IDREthernetServiceEndpointRole role = isCloudAggEndpoint ? IDREthernetServiceEndpointRole.AGG_CLOUD : IDREthernetServiceEndpointRole.AGG;
		rawAttrs.put("serviceEndpointRole", role.getLabel());
	}

	/**
	 * Renames the bandwidth-profile keys in place in the caller's map and returns that same map,
	 * so the caller's map must allow remove and put. For example, {"us-bw-profile": "P10"} becomes
	 * {"cloudIngressProfileName": "P10"}. When both the old key and the new key are present, the
	 * old key's value overwrites the new one. A key mapped to null is removed and not re-added. A
	 * null map is returned unchanged.
	 */
	private static Map<String, String> normalizeRawAttrs(Map<String, String> rawAttrs) {
		if (rawAttrs != null) {
			String ingressProfileName = rawAttrs.remove("us-bw-profile");
			if (ingressProfileName != null) {
				rawAttrs.put("cloudIngressProfileName", ingressProfileName);
			}
			String egressProfileName = rawAttrs.remove("ds-bw-profile");
			if (egressProfileName != null) {
				rawAttrs.put("cloudEgressProfileName", egressProfileName);
			}
		}
		return rawAttrs;
	}

	private TWCEthernetServiceAggEndpointBuilder(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType,
			String description, Map<String, String> rawAttrs) {
		// The priority argument to the parent is null, so transparent aggregation endpoints carry
		// no priority.
		super(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, null, description, normalizeRawAttrs(rawAttrs),
				IDREthernetServiceEndpointRole.AGG);

		// Both constructors apply this after the parent constructor, so any service level the
		// parent sets is replaced.
		setServiceLevel("NOT_APPLICABLE");
	}

	private TWCEthernetServiceAggEndpointBuilder(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, String description,
			Map<String, String> rawAttrs, VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs) {
		// Unlike the transparent constructor, this one passes the priority and customer VLAN ids
		// on to the parent.
		super(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, description, vlanTagType, priority, customerVlanIDs, normalizeRawAttrs(rawAttrs),
				IDREthernetServiceEndpointRole.AGG);

		setServiceLevel("NOT_APPLICABLE");
	}
}
