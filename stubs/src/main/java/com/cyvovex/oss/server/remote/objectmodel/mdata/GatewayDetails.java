// Stand-in for the NMS server's management-data record of a gateway (mdata model): the NE that
// serves as the gateway.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.io.Serializable;

public class GatewayDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ManagedElementPK networkElementPK;

    public GatewayDetails(ManagedElementPK networkElementPK) {
        this.networkElementPK = networkElementPK;
    }

    public ManagedElementPK getNetworkElementPK() {
        return networkElementPK;
    }
}
