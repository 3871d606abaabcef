// Stand-in for the NMS server's management-data record of an association (mdata model): the
// session of one interface group through one gateway.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

public class AssociationDetails extends ManagementDetails {

    private static final long serialVersionUID = 1L;

    private final InterfaceGroupPK interfaceGroupPK;

    private final GatewayPK gatewayPK;

    public AssociationDetails(InterfaceGroupPK interfaceGroupPK, GatewayPK gatewayPK) {
        this.interfaceGroupPK = interfaceGroupPK;
        this.gatewayPK = gatewayPK;
    }

    public InterfaceGroupPK getInterfaceGroupPK() {
        return interfaceGroupPK;
    }

    public GatewayPK getGatewayPK() {
        return gatewayPK;
    }
}
