/*
 * Wraps a CheckIPSubnetsAvailabilityResponseData built either empty or from a failed subnet and
 * the command text that failed. Its getter is protected, so outside code reads the data through
 * the extractor in this package.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.CheckIPSubnetsAvailabilityResponseData;
import com.cyvovex.shared.type.IPNetwork;

import java.net.InetAddress;

public class TWCCheckIPSubnetsAvailabilityResponseDataBuilder {

	private CheckIPSubnetsAvailabilityResponseData response;
	
	/**
	 * Records which subnet failed and the failing command text.
	 */
	public TWCCheckIPSubnetsAvailabilityResponseDataBuilder(IPNetwork<? extends InetAddress> failedSubnet, String failingCommandText) {
		response = new CheckIPSubnetsAvailabilityResponseData(failedSubnet, failingCommandText);
	}
	
	public TWCCheckIPSubnetsAvailabilityResponseDataBuilder() {
		response = new CheckIPSubnetsAvailabilityResponseData();
	}
	
	protected CheckIPSubnetsAvailabilityResponseData getResponseData() {
		return response;
	}
}
