package com.cyvovex.adapter.api.eventdata.inventory.physical;

import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;

/**
 * Equipment, such as a circuit pack, was removed from the NE.
 */
public class EquipmentRemovalEventData extends InventoryEventData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private EquipmentRemovalEventData() {
        super();
    }

    public EquipmentRemovalEventData(InventoryFullId equipmentId) {
        super(equipmentId);
    }
}
