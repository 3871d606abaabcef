package com.cyvovex.oss.server.application.inventory.client;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a port in a DN; its key segment reads "PT-<id>".
 */
public final class PortR7MORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final PortR7MORDN INSTANCE = new PortR7MORDN();

    private PortR7MORDN() {
        super("Port", "PT");
    }

    public static PortR7MORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
