package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * The id of the entity a request created or edited.
 */
public class InventoryIdResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String INVENTORY_ID = "inventoryId";

    /**
     * Empty prototype, as request descriptors hold it.
     */
    public InventoryIdResponseData() {
        super();
    }

    public InventoryIdResponseData(InventoryId inventoryId) {
        super();
        put(INVENTORY_ID, inventoryId);
    }

    /**
     * @throws InvalidDataException when no id is set
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (get(INVENTORY_ID) == null) {
            throw new InvalidDataException("Inventory id response without an inventory id");
        }
    }
}
