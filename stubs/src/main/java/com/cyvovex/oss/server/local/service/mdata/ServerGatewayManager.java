// Stand-in for the NMS server's in-process gateway manager (the one SDK mode uses instead of the
// management-data EJB): the gateway records, held in memory.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.shared.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerGatewayManager {

    private static final ServerGatewayManager instance = new ServerGatewayManager();

    private final Map<GatewayPK, GatewayDetails> gateways = new ConcurrentHashMap<>();

    protected ServerGatewayManager() {
    }

    public static ServerGatewayManager onlyInstance() {
        return instance;
    }

    /** Adds or replaces the gateway under details.getGatewayPK(). */
    public void add(GatewayDetails details) {
        gateways.put(details.getGatewayPK(), details);
    }

    /** Null for an unknown or null key. */
    public GatewayDetails getGatewayDetails(GatewayPK gatewayPK) {
        return gatewayPK == null ? null : gateways.get(gatewayPK);
    }

    public GatewayDetails[] getAllGatewaysForNE(ManagedElementPK nePK) throws ServiceException {
        List<GatewayDetails> found = new ArrayList<>();
        for (GatewayDetails gw : gateways.values()) {
            if (gw.getNetworkElementPK().equals(nePK)) {
                found.add(gw);
            }
        }
        return found.toArray(new GatewayDetails[0]);
    }
}
