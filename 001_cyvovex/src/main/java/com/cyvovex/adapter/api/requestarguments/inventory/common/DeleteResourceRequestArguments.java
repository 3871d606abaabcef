package com.cyvovex.adapter.api.requestarguments.inventory.common;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * Arguments of a request that deletes one inventory entity. The id is held as in
 * InventorySingletonRequestArguments.
 */
public class DeleteResourceRequestArguments extends InventorySingletonRequestArguments {

    private static final long serialVersionUID = 1L;

    public DeleteResourceRequestArguments() {
        super();
    }

    public DeleteResourceRequestArguments(InventoryId inventoryId) {
        super(inventoryId);
    }
}
