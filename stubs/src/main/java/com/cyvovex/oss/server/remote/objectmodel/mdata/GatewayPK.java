// Stand-in for the NMS server's primary key of a gateway (mdata model): an opaque id.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import java.io.Serializable;

public final class GatewayPK implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;

    public GatewayPK(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof GatewayPK) && id.equals(((GatewayPK) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "GW-" + id;
    }
}
