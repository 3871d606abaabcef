/*
 * Defines three count statuses, each with a lowercase label, and getByLabel maps a label back to
 * its constant.
 */
package com.cyvovex.shared.type.pm;

public enum PMCountStatus {
    VALID("valid"), INVALID("invalid"), PARTIAL("partial");

    private String label;

    private PMCountStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The label must match exactly, including case: "valid" returns VALID, but "Valid" or an
     * unknown label throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static final PMCountStatus getByLabel(String label) {
        if (label == null) {
            throw new NullPointerException("label is null");
        }
        for (PMCountStatus s : PMCountStatus.values()) {
            if (label.equals(s.getLabel()))
                return s;
        }
        throw new IllegalArgumentException("No PMCountStatus with label: " + label);
    }
}
