// Stand-in for the NMS server's inventory service EJB (InventoryServiceLocalEJB2 and its local
// home): the inventory objects, each by its DN, managed-object type and inventory id, held in
// memory. Bind getHome() under "InventoryServiceLocalHome" in the in-memory JNDI to have
// ResourceLocator find it.
package com.cyvovex.oss.server.application.inventory.ejb;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.service.inventory.InventoryException;
import com.cyvovex.oss.shared.type.ServiceProblem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMemoryInventoryService extends InMemoryLocalBean implements InventoryServiceLocalEJB2 {

    private final List<Object[]> objects = new CopyOnWriteArrayList<>();

    /** Adds the object named by dn. */
    public void put(DN dn, MOType moType, InventoryId id) {
        objects.add(new Object[] { dn, moType, id });
    }

    @Override
    public Collection<InventoryId> getContainedInventoryIds(DN dn, MOType moType) throws InventoryException {
        if (dn == null || moType == null) {
            throw new InventoryException(ServiceProblem.INVALID_ARG, "DN and MOType are required");
        }
        List<InventoryId> ids = new ArrayList<>();
        for (Object[] o : objects) {
            if (moType.equals(o[1]) && isContainedIn((DN) o[0], dn)) {
                ids.add((InventoryId) o[2]);
            }
        }
        return ids;
    }

    /** Whether dn names an object below container. */
    static boolean isContainedIn(DN dn, DN container) {
        for (DN parent = dn.getParentDN(); parent != null; parent = parent.getParentDN()) {
            if (parent.equals(container)) {
                return true;
            }
        }
        return false;
    }
}
