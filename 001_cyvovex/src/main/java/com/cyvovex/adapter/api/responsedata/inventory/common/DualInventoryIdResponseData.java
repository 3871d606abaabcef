package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * The ids of the two entities a request created together, e.g. the near and far end of a locally
 * switched service.
 */
public class DualInventoryIdResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String FIRST_INVENTORY_ID = "firstInventoryId";
    protected static final String SECOND_INVENTORY_ID = "secondInventoryId";

    /**
     * Empty prototype, as request descriptors hold it.
     */
    public DualInventoryIdResponseData() {
        super();
    }

    public DualInventoryIdResponseData(InventoryId firstInventoryId, InventoryId secondInventoryId) {
        super();
        put(FIRST_INVENTORY_ID, firstInventoryId);
        put(SECOND_INVENTORY_ID, secondInventoryId);
    }

    /**
     * @throws InvalidDataException when either id is missing
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (get(FIRST_INVENTORY_ID) == null || get(SECOND_INVENTORY_ID) == null) {
            throw new InvalidDataException("Dual inventory id response needs both ids: " + getResponseDataMap());
        }
    }
}
