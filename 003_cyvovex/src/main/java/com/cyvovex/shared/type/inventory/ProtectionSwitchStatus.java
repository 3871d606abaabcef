/*
 * Lists the states a protection switch can report, each paired with a readable label that getLabel
 * and toDisplayString both return unchanged.
 */
package com.cyvovex.shared.type.inventory;

public enum ProtectionSwitchStatus {
    NOT_APPLICABLE("Not Applicable"),
    UNKNOWN("Unknown"),
    IDLE("Idle"),
    AUTOMATIC("Automatic"),
    MANUAL("Manual"),
    FORCED("Forced"),
    LOCKOUT("Lockout");

    private String label;

    ProtectionSwitchStatus(String label)
    {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString()
    {
        return label;
    }
}
