/*
 * Lists spanning tree protocol variants, each with a name string equal to its constant name.
 */
package com.cyvovex.shared.type.inventory.logical;

public enum SpanningTreeProtocolType {
    MSTP("MSTP"),
    RSTP("RSTP"),
    STP("STP"),
    OTHER("OTHER");

    private final String name;

    SpanningTreeProtocolType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
