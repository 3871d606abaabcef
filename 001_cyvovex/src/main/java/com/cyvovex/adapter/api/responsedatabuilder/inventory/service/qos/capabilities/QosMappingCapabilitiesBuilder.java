package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities;

import com.cyvovex.adapter.api.responsedata.inventory.qos.capabilities.QosMappingCapabilitiesResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.oss.shared.qos.QosType;

/**
 * Builds what QoS mappings the NE supports, regular or fixed, from raw attributes; resource type
 * "QosMappingCapabilities".
 */
public class QosMappingCapabilitiesBuilder extends ResourceBuilder {

    public QosMappingCapabilitiesBuilder(String entityId, String entityType) {
        super(entityId, entityType, QosType.QOSMAPPING.getLabel() + "Capabilities");
    }

    public QosMappingCapabilitiesResponseData getCapabilitiesResponseData() {
        return fillResponseData(new QosMappingCapabilitiesResponseData(getResourceId()));
    }
}
