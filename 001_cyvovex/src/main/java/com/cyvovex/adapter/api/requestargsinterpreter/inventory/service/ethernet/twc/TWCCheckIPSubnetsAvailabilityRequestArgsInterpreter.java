/*
 * Exposes the IPv4 and IPv6 subnets and the endpoint id of a subnet availability check request,
 * each read straight from the wrapped arguments on every call.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CheckIPSubnetsAvailabilityRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;

import java.util.Set;

public class TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter {

	private CheckIPSubnetsAvailabilityRequestArguments arguments;

	public TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter(CheckIPSubnetsAvailabilityRequestArguments arguments) {
		this.arguments = arguments;
	}

	/**
	 * No null or empty check happens here; callers get whatever set the arguments object returns.
	 */
	public Set<IPv4Network> getIPv4SubnetsToCheck() {
		return this.arguments.getIPv4Subnets();
	}

	public Set<IPv6Network> getIPv6SubnetsToCheck() {
		return this.arguments.getIPv6Subnets();
	}

	public InventoryId getEndpointId() {
		return this.arguments.getEndpointId();
	}
}
