// Stand-in for the agent runtime's network element manager: the NEs by key and by name, and the
// gateways they are reached through.
package com.cyvovex.oss.agent.mdata.mgmt;

import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.AdapterException;

import java.util.HashMap;
import java.util.Map;

public class NetworkElementManager {

    private final Map<ManagedElementPK, NetworkElement> byPK = new HashMap<ManagedElementPK, NetworkElement>();
    private final Map<String, NetworkElement> byName = new HashMap<String, NetworkElement>();
    /** NE key to the gateway it is reached through. */
    private final Map<ManagedElementPK, Gateway> gateways = new HashMap<ManagedElementPK, Gateway>();

    /** Adds (or replaces) an NE reached through the given gateway. */
    public synchronized void add(NetworkElement ne, Gateway gateway) {
        byPK.put(ne.getManagedElementPK(), ne);
        byName.put(ne.getNeName(), ne);
        gateways.put(ne.getManagedElementPK(), gateway);
    }

    public synchronized void remove(ManagedElementPK nePK) {
        NetworkElement ne = byPK.remove(nePK);
        if (ne != null) {
            byName.remove(ne.getNeName());
        }
        gateways.remove(nePK);
    }

    /** Null for an unknown NE. */
    public synchronized NetworkElement lookup(ManagedElementPK nePK) {
        return nePK == null ? null : byPK.get(nePK);
    }

    /** Null for an unknown NE. */
    public synchronized NetworkElement lookup(String neName) {
        return neName == null ? null : byName.get(neName);
    }

    public synchronized String lookupNeName(ManagedElementPK nePK) {
        NetworkElement ne = lookup(nePK);
        return ne == null ? null : ne.getNeName();
    }

    /** The key of the NE of that name reached through that gateway, or null. */
    public synchronized ManagedElementPK lookupNePKByNeNameAndGw(String neName, Gateway gateway) {
        NetworkElement ne = lookup(neName);
        if (ne == null || gateways.get(ne.getManagedElementPK()) != gateway) {
            return null;
        }
        return ne.getManagedElementPK();
    }

    public synchronized Gateway lookupGateway(ManagedElementPK nePK) {
        return gateways.get(nePK);
    }

    public AdapterInterface lookupAdapter(ManagedElementPK nePK) throws AdapterException {
        NetworkElement ne = lookup(nePK);
        if (ne == null || ne.getAdapter() == null) {
            throw new AdapterException("No adapter for NE " + nePK);
        }
        return ne.getAdapter();
    }
}
