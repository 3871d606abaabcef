package com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

/**
 * Which traffic markers the NE can set, as a resource with raw attributes.
 */
public class MarkerCapabilitiesResponseData extends RawAttrsResourceResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * For rebuilding from a data map only.
     */
    private MarkerCapabilitiesResponseData() {
        super();
    }

    public MarkerCapabilitiesResponseData(ResourceId resourceId) {
        super(resourceId);
    }
}
