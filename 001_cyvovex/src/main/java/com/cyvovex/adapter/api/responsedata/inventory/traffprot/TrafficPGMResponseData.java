package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;

/**
 * Base for the members of a traffic protection group. The parent is the protection group and the
 * instance id tells the member apart from the other members.
 */
public abstract class TrafficPGMResponseData extends InventoryResponseData {

    private static final long serialVersionUID = 1L;

    public TrafficPGMResponseData() {
        super();
    }

    public TrafficPGMResponseData(InventoryId id, InventoryMinimalId parentId, String instanceId) {
        super(new InventoryFullId(MOType.PROTECTION_GROUP_MEMBER, id), parentId, instanceId);
    }
}
