/*
 * Returns the Ethernet service control capability built by a subclass's builder, after checking
 * that the requested name matches exactly.
 */
package com.cyvovex.adapter.base.capability.api.ethernet;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.inventory.service.ethernet.EthernetServiceControlCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityBuilder;

public abstract class EthernetServiceControlCapabilityBase implements
		AdapterCapabilityStrategyInterface<EthernetServiceControlCapability> {

	/**
	 * Compared case-sensitively with the requested capability name and never reassigned.
	 */
	private String requestname = "EthernetServiceControlCapability";

	public EthernetServiceControlCapabilityBase() {
	}

	public abstract EthernetServiceControlCapabilityBuilder getCapability();

	public EthernetServiceControlCapability retrieveCapability(
			final String capabilityName) {

		// Check if the capability is correct.
		if (!this.requestname.equals(capabilityName)) {
			throw new InvalidDataException(
					"The capability is incorrect in the request profile.");
		}

		EthernetServiceControlCapability capabilities = null;
		EthernetServiceControlCapabilityBuilder builder = this.getCapability();
		// A null builder makes the method return null rather than an empty capability.
		if (builder != null)
			capabilities = builder.getAdapterCapability();
		return capabilities;
	}
}
