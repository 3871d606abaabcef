package com.cyvovex.oss.server.remote.objectmodel.terminationpoint.mo;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a trail termination point in a DN; its key
 * segment is the layer and instance of each TPRDN.
 */
public final class TTPMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final TTPMORDN INSTANCE = new TTPMORDN();

    private TTPMORDN() {
        super("TTP", null);
    }

    public static TTPMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
