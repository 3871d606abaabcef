package com.cyvovex.oss.server.application.inventory.client;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a managed element in a DN; its key segment reads "NE-<id>".
 */
public final class ManagedElementR7MORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final ManagedElementR7MORDN INSTANCE = new ManagedElementR7MORDN();

    private ManagedElementR7MORDN() {
        super("ManagedElement", "NE");
    }

    public static ManagedElementR7MORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
