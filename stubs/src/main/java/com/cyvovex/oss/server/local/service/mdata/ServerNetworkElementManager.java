// Stand-in for the NMS server's in-process network-element manager (the one SDK mode uses instead
// of the management-data EJB): the NE records, held in memory.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerNetworkElementManager {

    private static final ServerNetworkElementManager instance = new ServerNetworkElementManager();

    private final Map<ManagedElementPK, NetworkElementDetails> nes = new ConcurrentHashMap<>();

    protected ServerNetworkElementManager() {
    }

    public static ServerNetworkElementManager onlyInstance() {
        return instance;
    }

    /** Adds or replaces the NE under details.getManagedElementPK(). */
    public void add(NetworkElementDetails details) {
        nes.put(details.getManagedElementPK(), details);
    }

    /** Null for an unknown or null key. */
    public NetworkElementDetails getNeData(ManagedElementPK nePK) {
        return nePK == null ? null : nes.get(nePK);
    }

    /** Null when there is no NE of that name. */
    public NetworkElementDetails getNeData(String neName) {
        for (NetworkElementDetails ne : nes.values()) {
            if (ne.getNeName().equals(neName)) {
                return ne;
            }
        }
        return null;
    }

    public ManagedElementPK getManagedElementPK(String neName) {
        NetworkElementDetails ne = getNeData(neName);
        return ne == null ? null : ne.getManagedElementPK();
    }
}
