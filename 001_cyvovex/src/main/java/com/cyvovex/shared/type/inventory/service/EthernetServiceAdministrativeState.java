/*
 * Administrative states of a service, each with a readable label that toString returns; valueOf
 * still takes the constant name, like FULLY_ENABLED.
 */
package com.cyvovex.shared.type.inventory.service;

public enum EthernetServiceAdministrativeState {
    FULLY_ENABLED("Fully Enabled"),
    PARTIALLY_DISABLED("Partially Disabled"),
    FULLY_DISABLED("Fully Disabled");

    private String displayString;

    private EthernetServiceAdministrativeState(String displayString) {
        this.displayString = displayString;
    }

    @Override public String toString() {
        return displayString;
    }
}
