/*
 * Names three route kinds, each holding a readable label that toString returns in place of the
 * constant name.
 */
package com.cyvovex.shared.type.inventory.service;

public enum DIAType {
    BGP					("Border Gateway Protocol"),
    DIRECT				("Directly Connected"),
    STATIC				("Static Route");



    private String displayString;



    DIAType(String displayString) {
        this.displayString = displayString;
    }



    @Override
    public String toString() {
        return displayString;
    }
}
