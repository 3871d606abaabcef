package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

/**
 * Builds the attribute descriptions of shelves, one per equipment type.
 */
public class ShelfAttributeDescriptionCapabilityBuilder extends AttributeDescriptionCapabilityListBuilder {

    public static final String CAPABILITY_NAME = "ShelfAttributeDescriptionCapability";

    public ShelfAttributeDescriptionCapabilityBuilder() {
        super();
    }

    @Override
    protected String getCapabilityName() {
        return CAPABILITY_NAME;
    }
}
