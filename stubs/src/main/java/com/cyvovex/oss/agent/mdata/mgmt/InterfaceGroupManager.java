// Stand-in for the agent runtime's interface group manager: the interface groups of each NE, by
// name or by management protocol.
package com.cyvovex.oss.agent.mdata.mgmt;

import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterfaceGroupManager {

    private final Map<ManagedElementPK, List<InterfaceGroup>> groups = new HashMap<ManagedElementPK, List<InterfaceGroup>>();

    /** Adds (or replaces, by name) an interface group of its NE. */
    public synchronized void add(InterfaceGroup group) {
        List<InterfaceGroup> list = groups.get(group.getNePK());
        if (list == null) {
            list = new ArrayList<InterfaceGroup>();
            groups.put(group.getNePK(), list);
        }
        list.removeIf(g -> g.getName().equals(group.getName()));
        list.add(group);
    }

    public synchronized void remove(ManagedElementPK nePK) {
        groups.remove(nePK);
    }

    /** Null when the NE has no interface of that name. */
    public synchronized InterfaceGroup lookup(ManagedElementPK nePK, String interfaceName) {
        for (InterfaceGroup g : groupsOf(nePK)) {
            if (g.getName().equals(interfaceName)) {
                return g;
            }
        }
        return null;
    }

    /** All interface groups of the NE, in the order they were added. */
    public synchronized List<InterfaceGroup> lookup(ManagedElementPK nePK) {
        return new ArrayList<InterfaceGroup>(groupsOf(nePK));
    }

    /** The NE's first interface of that protocol, or null. */
    public synchronized InterfaceGroup lookup(ManagedElementPK nePK, ManagementProtocol protocol) {
        for (InterfaceGroup g : groupsOf(nePK)) {
            if (g.getManagementProtocol().equals(protocol)) {
                return g;
            }
        }
        return null;
    }

    private List<InterfaceGroup> groupsOf(ManagedElementPK nePK) {
        List<InterfaceGroup> list = nePK == null ? null : groups.get(nePK);
        return list == null ? new ArrayList<InterfaceGroup>() : list;
    }
}
