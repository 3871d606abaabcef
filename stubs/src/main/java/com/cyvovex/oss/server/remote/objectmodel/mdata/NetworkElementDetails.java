// Stand-in for the NMS server's management-data record of a network element (mdata model), as
// returned by ManagementDataLocalServiceLocal.getNeData: its name, key, adapter and the agent it is
// bound to.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.io.Serializable;

public class NetworkElementDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String neName;

    private final ManagedElementPK managedElementPK;

    private String adapterName;

    private String agentBinding;

    /** An NE known only by its name. */
    public NetworkElementDetails(String neName) {
        this(neName, null, null, null);
    }

    public NetworkElementDetails(String neName, ManagedElementPK managedElementPK, String adapterName, String agentBinding) {
        this.neName = neName;
        this.managedElementPK = managedElementPK;
        this.adapterName = adapterName;
        this.agentBinding = agentBinding;
    }

    public String getNeName() {
        return neName;
    }

    public ManagedElementPK getManagedElementPK() {
        return managedElementPK;
    }

    public String getPKString() {
        return managedElementPK == null ? null : managedElementPK.toString();
    }

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /** The id of the agent the NE is bound to; null when unbound. */
    public String getAgentBinding() {
        return agentBinding;
    }

    public void setAgentBinding(String agentBinding) {
        this.agentBinding = agentBinding;
    }
}
