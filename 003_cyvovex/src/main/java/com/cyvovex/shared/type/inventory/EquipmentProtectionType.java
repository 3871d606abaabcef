package com.cyvovex.shared.type.inventory;

/**
 * Enumerates equipment protection schemes, each labelled in ratio notation such as "1+1" or "M:N"
 * and returned by both accessors.
 */
public enum EquipmentProtectionType {
    ONE_PLUS_ONE ("1+1"),
    ONE_FOR_ONE ("1:1"),
    ONE_FOR_N ("1:N"),
    M_FOR_N ("M:N");

    private String label;

    private EquipmentProtectionType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() { return label; }
}
