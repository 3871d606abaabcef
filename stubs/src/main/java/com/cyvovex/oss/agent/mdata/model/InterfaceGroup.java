// Stand-in for the agent runtime's interface group: one management interface of an NE (name and
// protocol, as the adapter declares it), its login information and its association.
package com.cyvovex.oss.agent.mdata.model;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.Map;

public class InterfaceGroup {

    private final ManagedElementPK nePK;
    private final String name;
    private final ManagementProtocol managementProtocol;
    private final LoginInfo loginInfo;
    private final boolean alwaysOn;
    private final Map<String, String> sessionAddresses;
    private Association association;

    public InterfaceGroup(ManagedElementPK nePK, String name, ManagementProtocol managementProtocol, LoginInfo loginInfo,
            boolean alwaysOn, Map<String, String> sessionAddresses) {
        this.nePK = nePK;
        this.name = name;
        this.managementProtocol = managementProtocol;
        this.loginInfo = loginInfo;
        this.alwaysOn = alwaysOn;
        this.sessionAddresses = sessionAddresses;
    }

    /** The NE key and the interface name, e.g. "ME-NE1/TL1". */
    public String getPK() {
        return nePK + "/" + name;
    }

    public ManagedElementPK getNePK() {
        return nePK;
    }

    public String getName() {
        return name;
    }

    public ManagementProtocol getManagementProtocol() {
        return managementProtocol;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /** An always-on group's association is kept up by the agent, not brought up on demand. */
    public boolean isAlwaysOn() {
        return alwaysOn;
    }

    public Map<String, String> getSessionAddresses() {
        return sessionAddresses;
    }

    public synchronized Association getAssociation() {
        return association;
    }

    public synchronized void setAssociation(Association association) {
        this.association = association;
    }

    @Override
    public String toString() {
        return "InterfaceGroup " + getPK() + " " + managementProtocol;
    }
}
