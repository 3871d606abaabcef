package com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

/**
 * How the NE can classify traffic, as a resource with raw attributes.
 */
public class TrafficClassificationCapabilitiesResponseData extends RawAttrsResourceResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private TrafficClassificationCapabilitiesResponseData() {
        super();
    }

    public TrafficClassificationCapabilitiesResponseData(ResourceId resourceId) {
        super(resourceId);
    }
}
