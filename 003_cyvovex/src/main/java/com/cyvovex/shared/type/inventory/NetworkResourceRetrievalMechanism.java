package com.cyvovex.shared.type.inventory;

/**
 * Enumerates how network resources are retrieved: in bulk by NE, by type or by subtype, or
 * individually by resource id, in either of two variants, plus UNKNOWN. Each constant has a
 * display label.
 */
public enum NetworkResourceRetrievalMechanism {
    ALL ("Bulk by NE"),
    BY_TYPE ("Bulk by resource type"),
    BY_SUBTYPE ("Bulk by resource subtype"),
    BY_ID ("Individual by resource id"),
    BY_ID_PRE_R8 ("Individual by resource id (pre R8)"),
    UNKNOWN ("Unknown");
    
    private String label;

    private NetworkResourceRetrievalMechanism(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() { return label; }
}
