/*
 * Two service configuration kinds whose toString gives the readable label, so valueOf must still
 * receive ETHERNET_PRIVATE rather than its label.
 */
package com.cyvovex.shared.type.inventory.service;

public enum EthernetServiceConfiguration {
    ETHERNET_PRIVATE("Ethernet Private"),
    ETHERNET_VIRTUAL_PRIVATE("Ethernet Virtual Private");

    private String displayString;

    private EthernetServiceConfiguration(String displayString) {
        this.displayString = displayString;
    }

    @Override public String toString() {
        return displayString;
    }
}
