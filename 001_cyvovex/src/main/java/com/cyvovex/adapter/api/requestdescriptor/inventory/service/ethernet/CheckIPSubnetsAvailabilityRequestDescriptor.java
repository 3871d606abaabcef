/*
 * Describes an IP subnet availability check by passing the name CheckIPSubnetsAvailability_REQ,
 * the caller's arguments and a new CheckIPSubnetsAvailabilityResponseData instance to the
 * RequestDescriptor base.
 */
package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CheckIPSubnetsAvailabilityRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.CheckIPSubnetsAvailabilityResponseData;

/**
 * This class represents a request to check IP subnets availability.
 */
public class CheckIPSubnetsAvailabilityRequestDescriptor extends RequestDescriptor<CheckIPSubnetsAvailabilityRequestArguments, CheckIPSubnetsAvailabilityResponseData> {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CheckIPSubnetsAvailability_REQ";
	
	public CheckIPSubnetsAvailabilityRequestDescriptor(CheckIPSubnetsAvailabilityRequestArguments arguments) {

		// The second argument is false here, as in the LAG disable and re-enable descriptors,
		// while most other descriptors pass true; each descriptor gets its own new response
		// object.
		super(REQUEST_NAME, false, arguments, new CheckIPSubnetsAvailabilityResponseData());
	}
	
}
