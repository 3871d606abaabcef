package com.cyvovex.adapter.api.eventdata.inventory.common;

import com.cyvovex.adapter.api.responsedata.inventory.common.StateResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;

import org.apache.commons.lang.Validate;

/**
 * The state of an entity changed; carries the new state.
 */
public class StateChangeEventData extends InventoryEventData {

    private static final long serialVersionUID = 1L;

    protected static final String NEW_STATE = "newState";

    /**
     * For rebuilding from a data map only.
     */
    private StateChangeEventData() {
        super();
    }

    /**
     * @throws IllegalArgumentException if either argument is null
     */
    public StateChangeEventData(InventoryFullId entityId, StateResponseData newState) {
        super(entityId);
        Validate.notNull(newState, "newState is null");
        putNestedAdapterData(NEW_STATE, newState);
    }
}
