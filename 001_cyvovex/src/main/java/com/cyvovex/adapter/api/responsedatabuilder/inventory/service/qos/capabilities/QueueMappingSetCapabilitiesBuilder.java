package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.QueueMappingSetCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;

/**
 * Builds what queue mapping sets the NE supports from raw attributes; resource type
 * "QueueMappingSetCapabilities". The raw attribute "Dependent" tells sets that stand on their own
 * ("false") from sets tied to a QoS mapping ("true").
 */
public class QueueMappingSetCapabilitiesBuilder extends ResourceBuilder {

    public static final String RESOURCE_TYPE = "QueueMappingSetCapabilities";
    public static final String DEPENDENT = "Dependent";

    public QueueMappingSetCapabilitiesBuilder(String entityId, String entityType) {
        this(entityId, entityType, false);
    }

    protected QueueMappingSetCapabilitiesBuilder(String entityId, String entityType, boolean dependent) {
        super(entityId, entityType, RESOURCE_TYPE);
        addRawAttr(DEPENDENT, Boolean.toString(dependent));
    }

    public QueueMappingSetCapabilitiesResponseData getCapabilitiesResponseData() {
        return fillResponseData(new QueueMappingSetCapabilitiesResponseData(getResourceId()));
    }
}
