/*
 * Hands out a builder's response data to code that cannot call its protected getter.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.CheckIPSubnetsAvailabilityResponseData;

/**
 * Extracts the CheckIPSubnetsAvailabilityResponseData object from the TWCCheckIPSubnetsAvailabilityResponseDataBuilder object. 
 */
public class TWCCheckIPSubnetsAvailabilityResponseDataExtractor {

	/**
	 * Compiles because protected members are also visible within their own package.
	 */
	public static CheckIPSubnetsAvailabilityResponseData getResponseData(TWCCheckIPSubnetsAvailabilityResponseDataBuilder builder) {
		return builder.getResponseData();
	}
}
