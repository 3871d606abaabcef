package com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

/**
 * What QoS mappings the NE supports, as a resource with raw attributes.
 */
public class QosMappingCapabilitiesResponseData extends RawAttrsResourceResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private QosMappingCapabilitiesResponseData() {
        super();
    }

    public QosMappingCapabilitiesResponseData(ResourceId resourceId) {
        super(resourceId);
    }
}
