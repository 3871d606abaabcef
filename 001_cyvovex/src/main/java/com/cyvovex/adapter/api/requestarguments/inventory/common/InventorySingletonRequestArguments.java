package com.cyvovex.adapter.api.requestarguments.inventory.common;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * Arguments of a request about one inventory entity, named by its inventory id.
 */
public class InventorySingletonRequestArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    protected static final String INVENTORY_ID = "inventoryId";

    public InventorySingletonRequestArguments() {
        super();
    }

    /**
     * The id is stored as given, null included; the request handlers refuse a missing id.
     */
    public InventorySingletonRequestArguments(InventoryId inventoryId) {
        super();
        put(INVENTORY_ID, inventoryId);
    }

    /**
     * @return the id of the entity, or null when none was given
     */
    public InventoryId getInventoryId() {
        return get(INVENTORY_ID, null);
    }
}
