/*
 * Pairs a fixed resource type with ResourceBuilder's fill step: the constructor sets the type
 * once, and each call of getCapabilitiesResponseData wraps the builder's current state in a new
 * typed response.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.BandwidthProfileCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.oss.shared.qos.QosType;

/**
 * Builds what bandwidth profiles the NE supports from raw attributes; resource type
 * "BandwidthProfileCapabilities".
 */
public class BandwidthProfileCapabilitiesBuilder extends ResourceBuilder {

    public BandwidthProfileCapabilitiesBuilder(String entityId, String entityType) {
        // The type is the QosType label with "Capabilities" appended, the same pattern the marker,
        // QoS mapping and traffic classification capability builders use.
        super(entityId, entityType, QosType.BANDWIDTHPROFILE.getLabel() + "Capabilities");
    }

    public BandwidthProfileCapabilitiesResponseData getCapabilitiesResponseData() {
        return fillResponseData(new BandwidthProfileCapabilitiesResponseData(getResourceId()));
    }
}
