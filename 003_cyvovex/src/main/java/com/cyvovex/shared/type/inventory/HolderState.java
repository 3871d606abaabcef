/*
 * Enumerates the states an equipment holder can report, from empty through combinations of
 * installed and expected to unavailable or unknown, each with a title-case display label.
 */
package com.cyvovex.shared.type.inventory;

public enum HolderState {
    NOT_APPLICABLE ("Not Applicable"),
    EMPTY ("Empty"),
    INSTALLED_AND_EXPECTED ("Installed And Expected"),
    EXPECTED_AND_NOT_INSTALLED ("Expected And Not Installed"),
    INSTALLED_AND_NOT_EXPECTED ("Installed And Not Expected"),
    MISMATCH_OF_INSTALLED_AND_EXPECTED ("Mismatch Of Installed And Expected"),
    UNAVAILABLE ("Unavailable"),
    UNKNOWN ("Unknown");

    private String label;

    private HolderState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() { return label; }
}
