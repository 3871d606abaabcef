/*
 * Produces the supported-attributes capability from the builder returned by a subclass's
 * getSupportedAttributes, or a newly constructed SupportedAttributesCapability when that builder
 * is null. With info tracing on for the concrete class, it logs each attribute category on its own
 * line and returns the capability; the requested name is ignored.
 */
package com.cyvovex.adapter.base.capability.api;

import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributesCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.SimpleAuditCapabilitiesBuilder;
import com.cyvovex.oss.shared.util.Trace;

import java.util.List;

public abstract class SupportedAttributeCapabilityBase implements
		AdapterCapabilityStrategyInterface<SupportedAttributesCapability> {

	public SupportedAttributeCapabilityBase() {

	}

	public abstract SimpleAuditCapabilitiesBuilder getSupportedAttributes();

	public SupportedAttributesCapability retrieveCapability(
			final String capabilityName) {

		SupportedAttributesCapability capability = null;
		SimpleAuditCapabilitiesBuilder capabilityBuilder = this
				.getSupportedAttributes();
		if (capabilityBuilder != null) {
			capability = capabilityBuilder.getAdapterCapability();
		} else {
			capability = new SupportedAttributesCapability();
		}

		// Building the string only under this check avoids the seven list walks when info tracing
		// is off.
		if (Trace.isInfoEnabled(this.getClass())) {
			String outString = "ResOpt Capabilities:";
			outString += "\nManaged Element attributes: "
					+ this.toCapabilityString(capability.getMEAttributes());
			outString += "\nEquipment Handler attributes: "
					+ this.toCapabilityString(capability.getEHAttributes());
			outString += "\nCircuit Pack attributes: "
					+ this.toCapabilityString(capability.getCPAttributes());
			outString += "\nPort attributes: "
					+ this.toCapabilityString(capability.getPortAttributes());
			// The TM list is labelled as pluggable transceiver modules and the TTP list below as
			// facilities.
			outString += "\nPluggable Transceiver Module attributes: "
					+ this.toCapabilityString(capability.getTMAttributes());
			outString += "\nFacility attributes: "
					+ this.toCapabilityString(capability.getTTPAttributes());
			outString += "\nOther attributes: "
					+ this.toCapabilityString(capability.getOtherAttributes());
			Trace.info(this.getClass(), outString);
		}
		return capability;
	}

	/**
	 * Each name is wrapped in double quotes and followed by a space, so names a and b give "a" "b"
	 * with a trailing space; an empty list yields an empty string.
	 */
	private String toCapabilityString(List<SupportedAttributeCapability> capList) {
		StringBuffer outBuffer = new StringBuffer();
		for (SupportedAttributeCapability cap : capList) {
			outBuffer.append("\"");
			outBuffer.append(cap.getAttributeName());
			outBuffer.append("\" ");
		}
		return outBuffer.toString();
	}
}
