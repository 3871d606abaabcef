package com.cyvovex.oss.server.remote.objectmodel.trafficprotection.mo;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a protection group member in a DN; its key segment reads "PGM-<id>".
 */
public final class PGMMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final PGMMORDN INSTANCE = new PGMMORDN();

    private PGMMORDN() {
        super("PGM", "PGM");
    }

    public static PGMMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
