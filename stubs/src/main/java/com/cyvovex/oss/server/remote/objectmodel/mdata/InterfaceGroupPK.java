// Stand-in for the NMS server's primary key of an interface group (mdata model): an opaque id.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import java.io.Serializable;

public final class InterfaceGroupPK implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;

    public InterfaceGroupPK(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof InterfaceGroupPK) && id.equals(((InterfaceGroupPK) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "IG-" + id;
    }
}
