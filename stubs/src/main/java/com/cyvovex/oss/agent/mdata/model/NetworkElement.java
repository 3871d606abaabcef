// Stand-in for the agent runtime's network element: its name, key and the adapter that manages it.
package com.cyvovex.oss.agent.mdata.model;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;

public class NetworkElement {

    private final String neName;
    private final ManagedElementPK managedElementPK;
    private final Adapter adapter;

    public NetworkElement(String neName, ManagedElementPK managedElementPK, Adapter adapter) {
        this.neName = neName;
        this.managedElementPK = managedElementPK;
        this.adapter = adapter;
    }

    public String getNeName() {
        return neName;
    }

    public ManagedElementPK getManagedElementPK() {
        return managedElementPK;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public String toString() {
        return neName + " (" + managedElementPK + ")";
    }
}
