// Stand-in for the NMS server's management-data record of an NE's interface group (mdata
// model): only its active gateway is kept.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import java.io.Serializable;

public class InterfaceGroupDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private final GatewayPK activeGateway;

    public InterfaceGroupDetails(GatewayPK activeGateway) {
        this.activeGateway = activeGateway;
    }

    public GatewayPK getActiveGateway() {
        return activeGateway;
    }
}
