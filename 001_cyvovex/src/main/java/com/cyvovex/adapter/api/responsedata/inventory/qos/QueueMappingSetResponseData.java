package com.cyvovex.adapter.api.responsedata.inventory.qos;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

/**
 * A set of mappings from forwarding classes to queues, as a resource with raw attributes.
 */
public class QueueMappingSetResponseData extends RawAttrsResourceResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private QueueMappingSetResponseData() {
        super();
    }

    public QueueMappingSetResponseData(ResourceId resourceId) {
        super(resourceId);
    }
}
