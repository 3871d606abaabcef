/*
 * Names unit categories, each with a display label and, for CARR, CUST and INT, the dedicated NNI
 * port type it maps to.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

public enum TWCUnitType {
    CARR("Carrier", TWCPortType.NNI1),
    CUST("Customer", TWCPortType.NNI2),
    INT("Internal", TWCPortType.NNI0),
    MGMT("Management", null),
    UNI("UNI", null);

    private String label;

    /**
     * Null for MGMT and UNI, so callers of getAssociatedPortType must handle null.
     */
    private TWCPortType associatedPortType;

    TWCUnitType(String label, TWCPortType associatedPortType) {
        this.label = label;
        this.associatedPortType = associatedPortType;
    }

    public TWCPortType getAssociatedPortType() {
        return this.associatedPortType;
    }

    public String getLabel() {
        return label;
    }
}
