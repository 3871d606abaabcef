package com.cyvovex.oss.server.remote.objectmodel.trafficprotection.mo;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a protection group in a DN; its key segment reads "PG-<id>".
 */
public final class PGMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final PGMORDN INSTANCE = new PGMORDN();

    private PGMORDN() {
        super("PG", "PG");
    }

    public static PGMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
