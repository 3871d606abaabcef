package com.cyvovex.oss.server.remote.objectmodel.trafficprotection.mo;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a UPSR configuration in a DN; its key segment reads "CONFIG-<id>".
 */
public final class UPSRConfigMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final UPSRConfigMORDN INSTANCE = new UPSRConfigMORDN();

    private UPSRConfigMORDN() {
        super("UPSRConfig", "CONFIG");
    }

    public static UPSRConfigMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
