/*
 * Endpoint states, Planned or Active; toString returns the label, while valueOf still expects
 * PLANNED or ACTIVE.
 */
package com.cyvovex.shared.type.inventory.service;

public enum EthernetServiceEndpointState {
    PLANNED("Planned"),
    ACTIVE("Active");

    private String displayString;

    private EthernetServiceEndpointState(String displayString) {
        this.displayString = displayString;
    }

    @Override public String toString() {
        return displayString;
    }
}
