package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

/**
 * Builds the attribute descriptions of slots, one per equipment type.
 */
public class SlotAttributeDescriptionCapabilityBuilder extends AttributeDescriptionCapabilityListBuilder {

    public static final String CAPABILITY_NAME = "SlotAttributeDescriptionCapability";

    public SlotAttributeDescriptionCapabilityBuilder() {
        super();
    }

    @Override
    protected String getCapabilityName() {
        return CAPABILITY_NAME;
    }
}
