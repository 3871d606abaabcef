package com.cyvovex.adapter.api.responsedata.inventory.service;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;

/**
 * A connection termination point: one end of a cross-connect, inside the TTP or port given as
 * parent.
 */
public class CTPResponseData extends InventoryResponseData {

    private static final long serialVersionUID = 1L;

    public CTPResponseData() {
        super();
    }

    /**
     * @param id entity id and entity type of the CTP
     * @param parentId the TTP or port that holds the CTP
     * @param instanceId id of the CTP inside its parent, e.g. a VLAN id or a channel
     */
    public CTPResponseData(InventoryId id, InventoryMinimalId parentId, String instanceId) {
        super(new InventoryFullId(MOType.CTP, id), parentId, instanceId);
    }
}
