package com.cyvovex.adapter.api.responsedata.inventory.qos;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

/**
 * A QoS mapping of the NE, such as priority bits to forwarding class, as a resource with raw attributes.
 */
public class QosMappingResponseData extends RawAttrsResourceResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private QosMappingResponseData() {
        super();
    }

    public QosMappingResponseData(ResourceId resourceId) {
        super(resourceId);
    }
}
