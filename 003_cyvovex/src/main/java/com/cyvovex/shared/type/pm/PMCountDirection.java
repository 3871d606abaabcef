/*
 * Lists seven count directions, and each one carries a lowercase label that getLabel returns.
 */
package com.cyvovex.shared.type.pm;

public enum PMCountDirection {
    NEAR("near"), FAR("far"), NEARFAR("nearfar"), INCOMING("incoming"), OUTGOING("outgoing"), INOUT("inout"), UNSPECIFIED("unspecified");

    private String label;

    private PMCountDirection(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
