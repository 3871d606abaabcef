/*
 * Abstract base for physical inventory response data; its constructors pass their arguments
 * straight to the inventory response data base and add nothing more.
 */
package com.cyvovex.adapter.api.responsedata.inventory.physical;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;

/**
 * Base of the response data of physical inventory: equipment and its protection groups.
 */
public abstract class PhysicalInventoryResponseData extends InventoryResponseData {

    private static final long serialVersionUID = 1L;

    protected PhysicalInventoryResponseData() {
        super();
    }

    /**
     * Takes an already built full id, unlike the TTP and CTP data, so each subclass picks its own
     * managed object type.
     */
    protected PhysicalInventoryResponseData(InventoryFullId fullId, InventoryMinimalId parentId, String instanceId) {
        super(fullId, parentId, instanceId);
    }
}
