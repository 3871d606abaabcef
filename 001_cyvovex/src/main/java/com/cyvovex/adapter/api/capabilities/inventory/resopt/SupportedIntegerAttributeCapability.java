/*
 * An integer attribute bounded by a minimum and a maximum, stored alongside the name and service
 * flag from SupportedAttributeCapability. Validation runs the parent's name check first and then
 * compares the bounds.
 */
package com.cyvovex.adapter.api.capabilities.inventory.resopt;

import com.cyvovex.adapter.api.InvalidDataException;

/**
 * An integer attribute with its allowed range.
 */
public class SupportedIntegerAttributeCapability extends SupportedAttributeCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "SupportedIntegerAttributeCapability";

    protected static final String MIN_VALUE = "minValue";
    protected static final String MAX_VALUE = "maxValue";

    private SupportedIntegerAttributeCapability() {
        super();
    }

    public SupportedIntegerAttributeCapability(String attributeName, int minValue, int maxValue, boolean serviceAffecting) {
        super(attributeName, serviceAffecting);
        put(MIN_VALUE, minValue);
        put(MAX_VALUE, maxValue);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the name is blank or the minimum exceeds the maximum
     */
    @Override
    public void validateData() throws InvalidDataException {
        super.validateData();
        int min = get(MIN_VALUE, 0);
        int max = get(MAX_VALUE, 0);
        // Only min > max is rejected, so equal bounds such as 3 and 3 allow a single value, and a
        // negative range like -10 to -1 passes. Unlike the double variant, there is no NaN case to
        // check.
        if (min > max) {
            throw new InvalidDataException("Attribute " + getAttributeName() + ": minimum " + min + " exceeds maximum " + max);
        }
    }
}
