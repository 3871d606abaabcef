/*
 * Produces the supported-attributes capability from the audit builder a subclass supplies. When
 * the subclass returns null, it falls back to a newly constructed SupportedAttributesCapability.
 * When info tracing is on for the concrete class, it logs the attribute names of seven categories,
 * one category per line. The capability name passed in is ignored.
 */
package com.cyvovex.adapter.base.capability.api;

import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributesCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.SimpleAuditCapabilitiesBuilder;
import com.cyvovex.oss.shared.util.Trace;

import java.util.List;

public abstract class ResOptCapabilityBase implements AdapterCapabilityStrategyInterface<SupportedAttributesCapability> {

    public ResOptCapabilityBase() {

    }

    public abstract SimpleAuditCapabilitiesBuilder getAuditCapability();

    public SupportedAttributesCapability retrieveCapability(final String capabilityName) {

        SupportedAttributesCapability capability = null;
        SimpleAuditCapabilitiesBuilder capabilityBuilder = getAuditCapability();
        if (capabilityBuilder != null) {
            capability = capabilityBuilder.getAdapterCapability();
        } else {
            // The fallback gives both the logging below and the caller a non-null capability when
            // no builder is supplied.
            capability = new SupportedAttributesCapability();
        }

        // The log text is assembled only inside this check, so the seven list walks cost nothing
        // when info tracing is off.
        if (Trace.isInfoEnabled(this.getClass())) {
            String outString = "ResOpt Capabilities:";
            outString += "\nManaged Element attributes: " + this.toCapabilityString(capability.getMEAttributes());
            outString += "\nEquipment Handler attributes: " + this.toCapabilityString(capability.getEHAttributes());
            outString += "\nCircuit Pack attributes: " + this.toCapabilityString(capability.getCPAttributes());
            outString += "\nPort attributes: " + this.toCapabilityString(capability.getPortAttributes());
            outString += "\nTranceiver Module attributes: " + this.toCapabilityString(capability.getTMAttributes());
            outString += "\nTTP attributes: " + this.toCapabilityString(capability.getTTPAttributes());
            outString += "\nOther attributes: " + this.toCapabilityString(capability.getOtherAttributes());
            Trace.info(this.getClass(), outString);
        }
        return capability;
    }

    /**
     * Quotes each attribute name and follows it with a space, in list order. Names cpu and fan
     * give "cpu" "fan" with a trailing space; an empty list gives an empty string.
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
