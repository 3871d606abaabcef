package com.cyvovex.adapter.api.eventdata.inventory.common;

import com.cyvovex.adapter.api.AdapterData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;

import org.apache.commons.lang.Validate;

/**
 * An inventory change the NE announced on its own, about the entity named by its full id. Sent
 * as the "eventData" of an inventory event.
 */
public class InventoryEventData extends AdapterData {

    private static final long serialVersionUID = 1L;

    protected static final String ENTITY_ID = "entityId";

    /**
     * For rebuilding from a data map only.
     */
    protected InventoryEventData() {
        super();
    }

    /**
     * @throws IllegalArgumentException if the id is null
     */
    public InventoryEventData(InventoryFullId entityId) {
        super();
        Validate.notNull(entityId, "entityId is null");
        put(ENTITY_ID, entityId);
    }
}
