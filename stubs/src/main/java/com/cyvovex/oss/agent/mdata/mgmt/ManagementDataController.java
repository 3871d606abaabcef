// Stand-in for the agent runtime's management data controller: the agent's in-memory model of its
// NEs, gateways, interface groups, associations and login information, reached through one manager
// each. The caller (the agent, or a test in its place) loads the model through the managers' add
// methods.
package com.cyvovex.oss.agent.mdata.mgmt;

public final class ManagementDataController {

    private static final ManagementDataController instance = new ManagementDataController();

    private final NetworkElementManager networkElementManager = new NetworkElementManager();
    private final GatewayManager gatewayManager = new GatewayManager();
    private final InterfaceGroupManager interfaceGroupManager = new InterfaceGroupManager();
    private final CredentialManager loginInfoManager = new CredentialManager();
    private final AssociationManager associationManager = new AssociationManager(interfaceGroupManager);

    private ManagementDataController() {
    }

    public static ManagementDataController onlyInstance() {
        return instance;
    }

    public NetworkElementManager getNetworkElementManager() {
        return networkElementManager;
    }

    public GatewayManager getGatewayManager() {
        return gatewayManager;
    }

    public InterfaceGroupManager getInterfaceGroupManager() {
        return interfaceGroupManager;
    }

    public CredentialManager getLoginInfoManager() {
        return loginInfoManager;
    }

    public AssociationManager getAssociationManager() {
        return associationManager;
    }
}
