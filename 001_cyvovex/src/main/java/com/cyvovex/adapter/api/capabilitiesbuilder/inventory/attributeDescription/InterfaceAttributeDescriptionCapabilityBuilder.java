package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

/**
 * Builds the attribute descriptions of interfaces (TTPs), one per equipment type.
 */
public class InterfaceAttributeDescriptionCapabilityBuilder extends AttributeDescriptionCapabilityListBuilder {

    public static final String CAPABILITY_NAME = "InterfaceAttributeDescriptionCapability";

    public InterfaceAttributeDescriptionCapabilityBuilder() {
        super();
    }

    @Override
    protected String getCapabilityName() {
        return CAPABILITY_NAME;
    }
}
