/*
 * Enumerates the protection roles primary, backup and not applicable, each with a display label.
 */
package com.cyvovex.shared.type.inventory;

public enum ProtectionRole {
    NOT_APPLICABLE ("Not Applicable"),
    PRIMARY ("Primary"),
    BACKUP ("Backup");

    private String label;

    private ProtectionRole(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() { return label; }
}
