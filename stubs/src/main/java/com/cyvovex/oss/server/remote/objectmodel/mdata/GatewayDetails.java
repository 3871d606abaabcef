// Stand-in for the NMS server's management-data record of a gateway (mdata model): the NE that
// serves as the gateway, its key, management protocol, address and management credential (NE
// user).
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.type.ManagementProtocol;

public class GatewayDetails extends ManagementDetails {

    private static final long serialVersionUID = 1L;

    private final ManagedElementPK networkElementPK;

    private final GatewayPK gatewayPK;

    private final ManagementProtocol managementProtocol;

    private final String ipAddress;

    private final int ipPort;

    private final String osiAddress;

    private final NEUserPK neUserPK;

    /** A gateway known only by the NE that serves as it. */
    public GatewayDetails(ManagedElementPK networkElementPK) {
        this(null, networkElementPK, null, null, 0, null, null);
    }

    public GatewayDetails(GatewayPK gatewayPK, ManagedElementPK networkElementPK, ManagementProtocol managementProtocol,
            String ipAddress, int ipPort, String osiAddress, NEUserPK neUserPK) {
        this.gatewayPK = gatewayPK;
        this.networkElementPK = networkElementPK;
        this.managementProtocol = managementProtocol;
        this.ipAddress = ipAddress;
        this.ipPort = ipPort;
        this.osiAddress = osiAddress;
        this.neUserPK = neUserPK;
    }

    public ManagedElementPK getNetworkElementPK() {
        return networkElementPK;
    }

    public GatewayPK getGatewayPK() {
        return gatewayPK;
    }

    public ManagementProtocol getManagementProtocol() {
        return managementProtocol;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public int getIPPort() {
        return ipPort;
    }

    public String getOSIAddress() {
        return osiAddress;
    }

    public NEUserPK getNeUserPK() {
        return neUserPK;
    }
}
