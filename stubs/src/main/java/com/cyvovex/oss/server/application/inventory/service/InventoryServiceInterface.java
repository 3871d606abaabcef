// Stand-in for the NMS server's inventory service, reduced to the ids of the objects an object
// contains.
package com.cyvovex.oss.server.application.inventory.service;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.service.inventory.InventoryException;

import java.util.Collection;

public interface InventoryServiceInterface {

    /** The ids of the objects of that type contained, at any depth, in the object named by dn. */
    Collection<InventoryId> getContainedInventoryIds(DN dn, MOType moType) throws InventoryException;
}
