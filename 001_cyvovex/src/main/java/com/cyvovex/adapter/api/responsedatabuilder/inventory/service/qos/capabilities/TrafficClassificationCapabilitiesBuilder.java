/*
 * Pairs a fixed resource type with ResourceBuilder's fill step, so parent, instance id, native
 * name and raw attributes must be set before getCapabilitiesResponseData, which reads them into a
 * new typed response.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.TrafficClassificationCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.oss.shared.qos.QosType;

/**
 * Builds how the NE can classify traffic from raw attributes; resource type
 * "TrafficClassificationCapabilities".
 */
public class TrafficClassificationCapabilitiesBuilder extends ResourceBuilder {

    public TrafficClassificationCapabilitiesBuilder(String entityId, String entityType) {
        super(entityId, entityType, QosType.TRAFFICCLASSIFICATION.getLabel() + "Capabilities");
    }

    public TrafficClassificationCapabilitiesResponseData getCapabilitiesResponseData() {
        // A native name left unset is reported as the entity id.
        return fillResponseData(new TrafficClassificationCapabilitiesResponseData(getResourceId()));
    }
}
