package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities;

/**
 * Builds the capabilities of queue mapping sets tied to a QoS mapping: raw attribute "Dependent"
 * is "true".
 */
public class DependentQueueMappingSetCapabilitiesBuilder extends QueueMappingSetCapabilitiesBuilder {

    public DependentQueueMappingSetCapabilitiesBuilder(String entityId, String entityType) {
        super(entityId, entityType, true);
    }
}
