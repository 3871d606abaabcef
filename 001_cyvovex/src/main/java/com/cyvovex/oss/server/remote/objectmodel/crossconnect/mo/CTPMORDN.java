package com.cyvovex.oss.server.remote.objectmodel.crossconnect.mo;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a connection termination point in a DN; its key
 * segment is the layer and instance of each TPRDN.
 */
public final class CTPMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final CTPMORDN INSTANCE = new CTPMORDN();

    private CTPMORDN() {
        super("CTP", null);
    }

    public static CTPMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
