/*
 * A supported attribute whose value is a double bounded by a minimum and a maximum. It adds both
 * bounds to the name and service flag kept by SupportedAttributeCapability and extends that
 * class's validation with a range check.
 */
package com.cyvovex.adapter.api.capabilities.inventory.resopt;

import com.cyvovex.adapter.api.InvalidDataException;

/**
 * A decimal attribute with its allowed range.
 */
public class SupportedDoubleAttributeCapability extends SupportedAttributeCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "SupportedDoubleAttributeCapability";

    protected static final String MIN_VALUE = "minValue";
    protected static final String MAX_VALUE = "maxValue";

    private SupportedDoubleAttributeCapability() {
        super();
    }

    public SupportedDoubleAttributeCapability(String attributeName, double minValue, double maxValue, boolean serviceAffecting) {
        super(attributeName, serviceAffecting);
        put(MIN_VALUE, minValue);
        put(MAX_VALUE, maxValue);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the name is blank, a bound is not a number or the minimum
     *             exceeds the maximum
     */
    @Override
    public void validateData() throws InvalidDataException {
        super.validateData();
        double min = get(MIN_VALUE, 0.0);
        double max = get(MAX_VALUE, 0.0);
        // NaN compares false with everything, so min > max alone would accept a NaN bound; the
        // explicit NaN checks catch it. Equal bounds, such as 5.0 and 5.0, pass as a one-value
        // range.
        if (Double.isNaN(min) || Double.isNaN(max) || min > max) {
            throw new InvalidDataException("Attribute " + getAttributeName() + ": minimum " + min + " and maximum " + max + " do not form a range");
        }
    }
}
