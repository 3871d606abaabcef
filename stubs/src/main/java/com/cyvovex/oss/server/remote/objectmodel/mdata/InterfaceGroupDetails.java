// Stand-in for the NMS server's management-data record of an NE's interface group (mdata
// model): its key, NE, name, management protocol, management credential (NE user) and active
// gateway.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.type.ManagementProtocol;

public class InterfaceGroupDetails extends ManagementDetails {

    private static final long serialVersionUID = 1L;

    private final InterfaceGroupPK interfaceGroupPK;

    private final ManagedElementPK networkElementPK;

    private final String name;

    private final ManagementProtocol managementProtocol;

    private final NEUserPK neUserPK;

    private final GatewayPK activeGateway;

    /** A group known only by its active gateway. */
    public InterfaceGroupDetails(GatewayPK activeGateway) {
        this(null, null, null, null, null, activeGateway);
    }

    public InterfaceGroupDetails(InterfaceGroupPK interfaceGroupPK, ManagedElementPK networkElementPK, String name,
            ManagementProtocol managementProtocol, NEUserPK neUserPK, GatewayPK activeGateway) {
        this.interfaceGroupPK = interfaceGroupPK;
        this.networkElementPK = networkElementPK;
        this.name = name;
        this.managementProtocol = managementProtocol;
        this.neUserPK = neUserPK;
        this.activeGateway = activeGateway;
    }

    public InterfaceGroupPK getInterfaceGroupPK() {
        return interfaceGroupPK;
    }

    public ManagedElementPK getNetworkElementPK() {
        return networkElementPK;
    }

    public String getName() {
        return name;
    }

    public ManagementProtocol getManagementProtocol() {
        return managementProtocol;
    }

    public NEUserPK getNeUserPK() {
        return neUserPK;
    }

    public GatewayPK getActiveGateway() {
        return activeGateway;
    }

    @Override
    public String toString() {
        return "InterfaceGroup[" + name + " of " + networkElementPK + ", " + managementProtocol + "]";
    }
}
