package com.cyvovex.shared.extension.type.inventory;

/**
 * Kinds of network resource an adapter reports. The labels are the type strings of the matching
 * NetworkResourceType constants.
 */
public enum ResourceType {
    ME("ManagedElement"),
    FACILITY("Facility");

    private final String label;

    private ResourceType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
