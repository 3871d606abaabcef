// Stand-in for the NMS server's in-process interface-group manager (the one SDK mode uses instead
// of the management-data EJB): the interface-group records, held in memory. onlyInstance() returns
// the registered manager (setInstance), by default a plain one; SDK mode registers its subclass.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.shared.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServerInterfaceGroupManager {

    private static ServerInterfaceGroupManager instance;

    private final List<InterfaceGroupDetails> groups = new CopyOnWriteArrayList<>();

    protected ServerInterfaceGroupManager() {
    }

    public static synchronized ServerInterfaceGroupManager onlyInstance() {
        if (instance == null) {
            instance = new ServerInterfaceGroupManager();
        }
        return instance;
    }

    public static synchronized void setInstance(ServerInterfaceGroupManager manager) {
        instance = manager;
    }

    public void add(InterfaceGroupDetails details) {
        groups.add(details);
    }

    /** The NE's interface group of that name; null when there is none. */
    public InterfaceGroupDetails getInterfaceGroupDetails(ManagedElementPK nePK, String interfaceName) throws ServiceException {
        for (InterfaceGroupDetails group : groups) {
            if (group.getNetworkElementPK().equals(nePK) && group.getName().equals(interfaceName)) {
                return group;
            }
        }
        return null;
    }

    public InterfaceGroupDetails[] getInterfaceGroupsForNE(ManagedElementPK nePK) throws ServiceException {
        List<InterfaceGroupDetails> found = new ArrayList<>();
        for (InterfaceGroupDetails group : groups) {
            if (group.getNetworkElementPK().equals(nePK)) {
                found.add(group);
            }
        }
        return found.toArray(new InterfaceGroupDetails[0]);
    }
}
