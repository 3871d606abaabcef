package com.cyvovex.oss.server.remote.objectmodel.crossconnect.mo;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of a cross-connection in a DN; its key segment reads "XCON-<id>".
 */
public final class XConMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final XConMORDN INSTANCE = new XConMORDN();

    private XConMORDN() {
        super("XCon", "XCON");
    }

    public static XConMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
