package com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * Interpreter for the inventory id of an Ethernet facility (entity type "ETH").
 */
public class EthernetFacilityIdInterpreter extends FacilityIdInterpreter {

    private static final long serialVersionUID = 1L;

    public EthernetFacilityIdInterpreter(InventoryId facilityId) {
        super(facilityId);
    }
}
