package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos;

import com.cyvovex.adapter.api.responsedata.inventory.qos.QueueMappingSetResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;

/**
 * Builds a queue mapping set that stands on its own, not tied to a QoS mapping; resource type
 * "QueueMappingSet".
 */
public class IndependentQueueMappingSetBuilder extends ResourceBuilder {

    public static final String QUEUE_MAPPING_SET_RESOURCE_TYPE = "QueueMappingSet";

    public IndependentQueueMappingSetBuilder(String entityId, String entityType) {
        super(entityId, entityType, QUEUE_MAPPING_SET_RESOURCE_TYPE);
    }

    public QueueMappingSetResponseData getQueueMappingSetResponseData() {
        return fillResponseData(new QueueMappingSetResponseData(getResourceId()));
    }
}
