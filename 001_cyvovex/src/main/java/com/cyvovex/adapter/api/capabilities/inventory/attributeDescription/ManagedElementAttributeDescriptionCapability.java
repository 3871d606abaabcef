/*
 * Wraps the managed element's single AttributeDescriptionCapability as nested data under one key.
 * Validation requires the description to be present, then delegates to it. Unlike
 * AttributeDescriptionCapabilityList, it demands no equipment type, since the managed element's
 * description has none, so error messages name attributes without a type prefix.
 */
package com.cyvovex.adapter.api.capabilities.inventory.attributeDescription;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

/**
 * The attributes of the managed element, which has a single description.
 */
public class ManagedElementAttributeDescriptionCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "ManagedElementAttributeDescriptionCapability";

    protected static final String ATTRIBUTE_DESCRIPTION = "attributeDescription";

    /**
     * For rebuilding from a data map only.
     */
    private ManagedElementAttributeDescriptionCapability() {
        super();
    }

    public ManagedElementAttributeDescriptionCapability(AttributeDescriptionCapability attributeDescription) {
        super();
        putNestedAdapterData(ATTRIBUTE_DESCRIPTION, attributeDescription);
    }

    public AttributeDescriptionCapability getAttributeDescriptionCapability() {
        return getNestedAdapterData(ATTRIBUTE_DESCRIPTION);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the description is missing or invalid
     */
    @Override
    public void validateData() throws InvalidDataException {
        AttributeDescriptionCapability description = getAttributeDescriptionCapability();
        // The private constructor leaves the entry unset, so this reports a missing description as
        // invalid data before the delegate call on the next line.
        if (description == null) {
            throw new InvalidDataException("No attribute description for the managed element");
        }
        description.validateData();
    }
}
