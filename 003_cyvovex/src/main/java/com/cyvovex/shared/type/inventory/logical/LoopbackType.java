/*
 * Lists four loopback kinds, each holding a readable name that getName returns unchanged.
 */
package com.cyvovex.shared.type.inventory.logical;

public enum LoopbackType {
    LOCAL("Local"),
    NETWORK("Network"),
    REMOTE("Remote"),
    OTHER("Other");

    private final String name;

    LoopbackType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
