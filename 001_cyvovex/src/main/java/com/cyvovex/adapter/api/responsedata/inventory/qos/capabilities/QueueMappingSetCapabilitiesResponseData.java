package com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

/**
 * What queue mapping sets the NE supports, as a resource with raw attributes.
 */
public class QueueMappingSetCapabilitiesResponseData extends RawAttrsResourceResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private QueueMappingSetCapabilitiesResponseData() {
        super();
    }

    public QueueMappingSetCapabilitiesResponseData(ResourceId resourceId) {
        super(resourceId);
    }
}
