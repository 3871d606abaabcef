/*
 * Creates non-PE endpoint builders for customer-edge ports, always with the CE role and never on a
 * LAG parent interface. Static factories feed two private constructors: one for transparent
 * endpoints and one for UNI endpoints that carry customer VLAN ids. After construction, two
 * methods can overwrite rawAttrs entries. One stores a custom description as it is given. The
 * other normalizes an extended circuit id and stores the result as "circuitId".
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.service.IDREthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.util.Map;
import java.util.Set;

@Deprecated
public class TWCEthernetServiceCEEndpointBuilder extends TWCEthernetServiceNonPEEndpointBuilder {

	@Deprecated
	public static TWCEthernetServiceCEEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(
			String interfaceId, String vlanId, String description, Set<String> customerVlanIDs, Map<String, String> rawAttrs) {
		// Uses a null VLAN tag type and a null priority.
		return createEthernetServiceEndpointOnUNIBuilder(interfaceId, vlanId, description, null, null, customerVlanIDs, rawAttrs);
	}

	public static TWCEthernetServiceCEEndpointBuilder createEthernetServiceEndpointOnUNIBuilder(String interfaceId, String vlanId, String description,
																								VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs) {
		return new TWCEthernetServiceCEEndpointBuilder(interfaceId, vlanId, description, vlanTagType, priority, customerVlanIDs, rawAttrs);
	}

	@Deprecated
	public static TWCEthernetServiceCEEndpointBuilder createTransparentEthernetServiceEndpointBuilder(
			String interfaceId, String vlanId, VLANTagType vlanTagType, String description, Map<String, String> rawAttrs) {
		// Uses a null priority.
		return createTransparentEthernetServiceEndpointBuilder(interfaceId, vlanId, vlanTagType, null, description, rawAttrs);
	}

	public static TWCEthernetServiceCEEndpointBuilder createTransparentEthernetServiceEndpointBuilder(
			String interfaceId, String vlanId, VLANTagType vlanTagType, Byte priority, String description, Map<String, String> rawAttrs) {
		return new TWCEthernetServiceCEEndpointBuilder(interfaceId, vlanId, vlanTagType, priority, description, rawAttrs);
	}

	private TWCEthernetServiceCEEndpointBuilder(String interfaceId, String vlanId,
			VLANTagType vlanTagType, Byte priority, String description, Map<String, String> rawAttrs) {
		// The LAG flag is always false, and no customer VLAN ids are given for transparent CE
		// endpoints.
		super(interfaceId, false, vlanId, vlanTagType, priority, description, rawAttrs, IDREthernetServiceEndpointRole.CE);
	}

	private TWCEthernetServiceCEEndpointBuilder(String interfaceId, String vlanId, String description,
			VLANTagType vlanTagType, Byte priority, Set<String> customerVlanIDs, Map<String, String> rawAttrs) {
		super(interfaceId, false, vlanId, description, vlanTagType, priority, customerVlanIDs, rawAttrs,
				IDREthernetServiceEndpointRole.CE);
	}

	public void overwriteDescriptionWithCustomDescription(String customDescription) {
		rawAttrs.put("endpointDescription", customDescription);
	}

	public void overwriteDescriptionCircuitId(String extendedCircuitId) {
		// A null circuit id returns early and leaves rawAttrs unchanged.
		if (extendedCircuitId == null) {
			return;
		}
		// The extended id goes through TWCEthernetServicesAdapterHelper.trimCircuitIdExtension
		// before any prefix handling.
		String circuitId = TWCEthernetServicesAdapterHelper.trimCircuitIdExtension(extendedCircuitId);

		// strip a leading "UNI-", "UNI:" or "UNI" prefix; a bare prefix leaves the circuit id untouched
		String prefixToCheck = circuitId.startsWith("UNI-") || circuitId.startsWith("UNI:") ? circuitId.substring(0, 4) : "UNI";
		if(circuitId.startsWith(prefixToCheck)) {
			// When the id is nothing but the prefix, the method returns without writing
			// "circuitId". Note that a plain "UNI" match also strips the first three letters of
			// ids such as "UNIX12", which gives "X12".
			if(circuitId.length() == prefixToCheck.length()) {
				return;
			}
			circuitId = circuitId.substring(prefixToCheck.length());
		}
        
		// keep everything up to and including the first TWCC, drop what follows it
		if (circuitId.contains("TWCC") && !circuitId.endsWith("TWCC")) {
	        circuitId = circuitId.substring(0, circuitId.indexOf("TWCC") + 4);
		}
        
		// Overwrites any existing "circuitId" entry.
		rawAttrs.put("circuitId", circuitId);
	}
	
}
