/*
 * Enumerates the protection states active, standby, unknown and not applicable, each with a
 * display label that both accessors return.
 */
package com.cyvovex.shared.type.inventory;

public enum ProtectionStatus {
    NOT_APPLICABLE ("Not Applicable"),
    UNKNOWN ("Unknown"),
    ACTIVE ("Active"),
    STANDBY ("Standby");

    private String label;

    private ProtectionStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() { return label; }
}
