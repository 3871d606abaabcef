/*
 * A text attribute limited to a maximum length, kept with the name and service flag from
 * SupportedAttributeCapability. Validation adds a check that the length allows at least one
 * character.
 */
package com.cyvovex.adapter.api.capabilities.inventory.resopt;

import com.cyvovex.adapter.api.InvalidDataException;

/**
 * A text attribute with its maximum length.
 */
public class SupportedStringAttributeCapability extends SupportedAttributeCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "SupportedStringAttributeCapability";

    protected static final String MAX_LENGTH = "maxLength";

    private SupportedStringAttributeCapability() {
        super();
    }

    public SupportedStringAttributeCapability(String attributeName, int maxLength, boolean serviceAffecting) {
        super(attributeName, serviceAffecting);
        put(MAX_LENGTH, maxLength);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the name is blank or the maximum length is less than 1
     */
    @Override
    public void validateData() throws InvalidDataException {
        super.validateData();
        int maxLength = get(MAX_LENGTH, 0);
        // A limit of 0 or below could hold no text at all, so it is rejected. 1 is the smallest
        // accepted value, and there is no upper bound.
        if (maxLength < 1) {
            throw new InvalidDataException("Attribute " + getAttributeName() + ": maximum length " + maxLength + " is less than 1");
        }
    }
}
