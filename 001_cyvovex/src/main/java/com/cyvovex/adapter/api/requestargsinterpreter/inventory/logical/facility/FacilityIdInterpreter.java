package com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

import java.io.Serializable;

/**
 * Interpreter for the inventory id of a facility. Subclasses add what the id means for their
 * kind of facility; see FacilityIdInterpreterFactory.
 */
public class FacilityIdInterpreter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The interpreted id, as given.
     */
    protected final InventoryId facilityId;

    public FacilityIdInterpreter(InventoryId facilityId) {
        this.facilityId = facilityId;
    }
}
