package com.cyvovex.adaptermanager;

import java.io.Serializable;

/**
 * Names an adapter in the messages that servers exchange about adapter deployments.
 */
public class AdapterIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    /**
     * @param name the adapter's name, as its adapter manager stores it
     */
    public AdapterIdentifier(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AdapterIdentifier [name=" + name + "]";
    }
}
