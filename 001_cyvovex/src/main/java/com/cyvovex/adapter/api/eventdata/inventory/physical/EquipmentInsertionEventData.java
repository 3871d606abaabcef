package com.cyvovex.adapter.api.eventdata.inventory.physical;

import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;

/**
 * Equipment, such as a circuit pack, was inserted into the NE.
 */
public class EquipmentInsertionEventData extends InventoryEventData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private EquipmentInsertionEventData() {
        super();
    }

    public EquipmentInsertionEventData(InventoryFullId equipmentId) {
        super(equipmentId);
    }
}
