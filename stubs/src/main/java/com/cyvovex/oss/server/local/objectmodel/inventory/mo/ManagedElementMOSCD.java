// Stand-in for the NMS server's persistence class descriptor of the managed element (ManagedElementMO)
// persistent class. Only the singleton the transfer objects name in their ids is provided.
package com.cyvovex.oss.server.local.objectmodel.inventory.mo;

import java.io.Serializable;

public final class ManagedElementMOSCD implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ManagedElementMOSCD INSTANCE = new ManagedElementMOSCD();

    private ManagedElementMOSCD() {
    }

    public static ManagedElementMOSCD getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "ManagedElementMO";
    }
}
