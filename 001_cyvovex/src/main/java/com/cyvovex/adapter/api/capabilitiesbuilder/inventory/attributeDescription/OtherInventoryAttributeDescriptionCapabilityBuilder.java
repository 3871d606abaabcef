package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

/**
 * Builds the attribute descriptions of other inventory resources, one per equipment type.
 */
public class OtherInventoryAttributeDescriptionCapabilityBuilder extends AttributeDescriptionCapabilityListBuilder {

    public static final String CAPABILITY_NAME = "OtherInventoryAttributeDescriptionCapability";

    public OtherInventoryAttributeDescriptionCapabilityBuilder() {
        super();
    }

    @Override
    protected String getCapabilityName() {
        return CAPABILITY_NAME;
    }
}
