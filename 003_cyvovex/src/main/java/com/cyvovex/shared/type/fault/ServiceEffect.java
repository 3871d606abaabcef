/*
 * Lists the service impact of a fault as three constants, each with a short label and a numeric
 * level from 0 to 2.
 */
package com.cyvovex.shared.type.fault;

public enum ServiceEffect {
    NON_SERVICE_AFFECTING("NSA" , 0), SERVICE_AFFECTING("SA",1), UNKNOWN("Unknown",2);

    public String getLabel() {
        return label;
    }

    private final String label;

    public int getLevel() {
        return level;
    }

    private final int level;
    ServiceEffect(String label,int level) {
        this.label = label;
        this.level = level;
    }
}
