package com.cyvovex.adapter.api.requestarguments.inventory.common;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * Arguments of a request that reads from one inventory entity. The id is held as in
 * InventorySingletonRequestArguments.
 */
public class InventoryRetrieveRequestArguments extends InventorySingletonRequestArguments {

    private static final long serialVersionUID = 1L;

    public InventoryRetrieveRequestArguments() {
        super();
    }

    public InventoryRetrieveRequestArguments(InventoryId inventoryId) {
        super(inventoryId);
    }
}
