// Stand-in for the NMS server's management-data EJB (ManagementDataLocalServiceLocal and its local
// home), holding NE, interface-group, gateway and managed-object records in memory. Bind a Home under
// "ManagementDataLocalServiceLocalHome" in the in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMemoryManagementDataLocalService extends InMemoryLocalBean implements ManagementDataLocalServiceLocal {

    private final Map<ManagedElementPK, NetworkElementDetails> nes = new ConcurrentHashMap<>();

    private final Map<String, InterfaceGroupDetails> interfaceGroups = new ConcurrentHashMap<>();

    private final Map<Object, Object> mos = new ConcurrentHashMap<>();

    private final List<GatewayDetails> gateways = new CopyOnWriteArrayList<>();

    public void putNe(ManagedElementPK nePK, NetworkElementDetails details) {
        nes.put(nePK, details);
    }

    public void putInterfaceGroup(ManagedElementPK nePK, String interfaceName, InterfaceGroupDetails details) {
        interfaceGroups.put(nePK + "/" + interfaceName, details);
    }

    /** Adds a gateway of the NE named by details.getNetworkElementPK(). */
    public void putGateway(GatewayDetails details) {
        gateways.add(details);
    }

    public void putMO(Object pk, Object mo) {
        mos.put(pk, mo);
    }

    /** Unknown NEs give null. */
    @Override
    public NetworkElementDetails getNeData(ManagedElementPK nePK) {
        return nes.get(nePK);
    }

    @Override
    public InterfaceGroupDetails getInterfaceGroupDetails(ManagedElementPK nePK, String interfaceName) {
        return interfaceGroups.get(nePK + "/" + interfaceName);
    }

    @Override
    public Object getMOByPK(Object pk) {
        return mos.get(pk);
    }

    @Override
    public NetworkElementDetails getNeData(String neName) {
        for (NetworkElementDetails ne : nes.values()) {
            if (ne.getNeName().equals(neName)) {
                return ne;
            }
        }
        return null;
    }

    @Override
    public String getAgentSessionBinding(ManagedElementPK nePK) {
        NetworkElementDetails ne = nes.get(nePK);
        return ne == null ? null : ne.getAgentBinding();
    }

    @Override
    public GatewayDetails[] getAllGatewaysForNE(ManagedElementPK nePK) {
        return getAllGatewaysForNE(nePK, null);
    }

    /** A null protocol gives the gateways of every protocol. */
    @Override
    public GatewayDetails[] getAllGatewaysForNE(ManagedElementPK nePK, ManagementProtocol protocol) {
        List<GatewayDetails> found = new ArrayList<>();
        for (GatewayDetails gw : gateways) {
            if (nePK.equals(gw.getNetworkElementPK()) && (protocol == null || protocol.equals(gw.getManagementProtocol()))) {
                found.add(gw);
            }
        }
        return found.toArray(new GatewayDetails[0]);
    }

    @Override
    public InterfaceGroupDetails[] getAllInterfaceGroupsForNE(ManagedElementPK nePK) {
        List<InterfaceGroupDetails> found = new ArrayList<>();
        for (Map.Entry<String, InterfaceGroupDetails> e : interfaceGroups.entrySet()) {
            if (e.getKey().startsWith(nePK + "/")) {
                found.add(e.getValue());
            }
        }
        return found.toArray(new InterfaceGroupDetails[0]);
    }

    /** Unknown NEs are skipped. */
    @Override
    public void updateAdapter(List nePKs, String adapterName) {
        for (Object nePK : nePKs) {
            NetworkElementDetails ne = nes.get(nePK);
            if (ne != null) {
                ne.setAdapterName(adapterName);
            }
        }
    }
}
