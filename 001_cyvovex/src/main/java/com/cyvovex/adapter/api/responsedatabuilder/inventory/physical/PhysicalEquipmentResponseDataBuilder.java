package com.cyvovex.adapter.api.responsedatabuilder.inventory.physical;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;

/**
 * Builds one piece of physical equipment, such as a shelf, slot, circuit pack or port, as a
 * network resource.
 */
public class PhysicalEquipmentResponseDataBuilder extends ResourceBuilder {

    /**
     * @param resourceType e.g. "CircuitPack" or "Port"
     */
    public PhysicalEquipmentResponseDataBuilder(String entityId, String entityType, String resourceType) {
        super(entityId, entityType, resourceType);
    }
}
