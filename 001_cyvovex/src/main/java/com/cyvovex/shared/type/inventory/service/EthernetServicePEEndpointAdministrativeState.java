/*
 * Enabled or disabled administrative state for a PE endpoint; toString returns the label, while
 * valueOf needs the constant name.
 */
package com.cyvovex.shared.type.inventory.service;

public enum EthernetServicePEEndpointAdministrativeState {
    ENABLED("Enabled"),
    DISABLED("Disabled");

    private String displayString;

    private EthernetServicePEEndpointAdministrativeState(String displayString) {
        this.displayString = displayString;
    }

    @Override public String toString() {
        return displayString;
    }
}
