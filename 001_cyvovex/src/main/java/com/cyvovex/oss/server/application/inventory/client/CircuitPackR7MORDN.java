package com.cyvovex.oss.server.application.inventory.client;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a circuit pack in a DN; its key segment reads "CP-<id>".
 */
public final class CircuitPackR7MORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final CircuitPackR7MORDN INSTANCE = new CircuitPackR7MORDN();

    private CircuitPackR7MORDN() {
        super("CircuitPack", "CP");
    }

    public static CircuitPackR7MORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
