/*
 * Color modes, each paired with a standard string value; fromStandardValue maps that string back
 * to a constant, and toString keeps the constant name.
 */
package com.cyvovex.shared.type.inventory.service;

/**
 * Color mode.  Either color-blind or color-aware.
 *
 * The default for color-mode is color-blind.
 * <br> Color-blind(0),
 * <br> Color-aware(1)
 */
public enum EthernetPolicingColorMode {
    COLOR_BLIND("color-blind"),
    COLOR_AWARE("color-aware");


    @Deprecated
    public String toDisplayString() {
        return getStandardValue();
    }

    public String getStandardValue() {
        return standardValue;
    }

    /**
     * Scans values() in order and returns null when no constant matches; for example "color-aware"
     * gives COLOR_AWARE, and a null argument throws NullPointerException because equals is called
     * on it.
     */
    public static EthernetPolicingColorMode fromStandardValue(String standardValue) {
        for (EthernetPolicingColorMode enumValue : values()) {
            if (standardValue.equals(enumValue.standardValue)) {
                return enumValue;
            }
        }
        return null;
    }

    private String standardValue;

    private EthernetPolicingColorMode(String standardValue) {
        this.standardValue = standardValue;
    }
}
