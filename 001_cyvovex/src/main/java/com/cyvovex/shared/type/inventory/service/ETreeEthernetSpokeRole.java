/*
 * Spoke roles whose toString returns the readable label, so valueOf still needs the constant name,
 * such as ROOT.
 */
package com.cyvovex.shared.type.inventory.service;

public enum ETreeEthernetSpokeRole {
    ROOT("Root"),
    LEAF("Leaf"),
    UNKNOWN("Unknown");

    private String displayString;

    private ETreeEthernetSpokeRole(String displayString) {
        this.displayString = displayString;
    }

    @Override
    public String toString() {
        return displayString;
    }
}
