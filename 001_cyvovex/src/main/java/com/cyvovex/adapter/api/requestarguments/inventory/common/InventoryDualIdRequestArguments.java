package com.cyvovex.adapter.api.requestarguments.inventory.common;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * Arguments of a request about a pair of inventory entities, for example the two endpoints of a
 * locally switched E-Line.
 */
public class InventoryDualIdRequestArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    protected static final String FIRST_INVENTORY_ID = "firstInventoryId";
    protected static final String SECOND_INVENTORY_ID = "secondInventoryId";

    public InventoryDualIdRequestArguments() {
        super();
    }

    public InventoryDualIdRequestArguments(InventoryId firstInventoryId, InventoryId secondInventoryId) {
        super();
        put(FIRST_INVENTORY_ID, firstInventoryId);
        put(SECOND_INVENTORY_ID, secondInventoryId);
    }

    /**
     * @return the first id, or null when none was given
     */
    public InventoryId getFirstInventoryId() {
        return get(FIRST_INVENTORY_ID, null);
    }

    /**
     * @return the second id, or null when none was given
     */
    public InventoryId getSecondInventoryId() {
        return get(SECOND_INVENTORY_ID, null);
    }
}
