// Stand-in for the NMS server's management-data record of a network element (mdata model),
// as returned by ManagementDataLocalServiceLocal.getNeData. Only the NE name is kept.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import java.io.Serializable;

public class NetworkElementDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String neName;

    public NetworkElementDetails(String neName) {
        this.neName = neName;
    }

    public String getNeName() {
        return neName;
    }
}
