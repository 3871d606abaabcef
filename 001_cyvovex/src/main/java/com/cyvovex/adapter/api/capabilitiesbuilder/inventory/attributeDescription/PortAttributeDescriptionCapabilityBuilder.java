package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

/**
 * Builds the attribute descriptions of ports, one per equipment type.
 */
public class PortAttributeDescriptionCapabilityBuilder extends AttributeDescriptionCapabilityListBuilder {

    public static final String CAPABILITY_NAME = "PortAttributeDescriptionCapability";

    public PortAttributeDescriptionCapabilityBuilder() {
        super();
    }

    @Override
    protected String getCapabilityName() {
        return CAPABILITY_NAME;
    }
}
