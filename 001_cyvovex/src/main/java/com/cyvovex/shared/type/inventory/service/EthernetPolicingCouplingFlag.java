/*
 * Coupling flags, each holding an int standard value and a string display form; fromStandardValue
 * scans values() to map the int back to a constant.
 */
package com.cyvovex.shared.type.inventory.service;

/**
 * Coupling flag.
 * <br> The coupling flag is default.
 * <br> 0 - Not enabled
 * <br> 1 - Enabled
 */
public enum EthernetPolicingCouplingFlag {
    DEFAULT("0", 0),
    USE_E_BUCKET("1", 1);


    @Deprecated
    public String toDisplayString() {
        return displayString;
    }

    public int getStandardValue() {
        return standardValue;
    }

    /**
     * Returns null for any int other than 0 or 1; for example 1 gives USE_E_BUCKET.
     */
    public static EthernetPolicingCouplingFlag fromStandardValue(int standardValue) {
        for (EthernetPolicingCouplingFlag enumValue : values()) {
            if (standardValue == enumValue.standardValue) {
                return enumValue;
            }
        }
        return null;
    }

    @Deprecated
    private String displayString;
    private int standardValue;

    /**
     * The display string is the same digit as the standard value, written as text.
     */
    private EthernetPolicingCouplingFlag(String displayString, int standardValue) {
        this.displayString = displayString;
        this.standardValue = standardValue;
    }
}
