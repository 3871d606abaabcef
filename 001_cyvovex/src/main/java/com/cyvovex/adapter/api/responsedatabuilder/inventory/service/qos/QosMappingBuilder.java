package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos;

import com.cyvovex.adapter.api.responsedata.inventory.qos.QosMappingResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.oss.shared.qos.QosType;

/**
 * Builds a QoS mapping of the NE from its raw attributes; resource type "QosMapping".
 */
public class QosMappingBuilder extends ResourceBuilder {

    public QosMappingBuilder(String entityId, String entityType) {
        super(entityId, entityType, QosType.QOSMAPPING.getLabel());
    }

    public QosMappingResponseData getQosMappingResponseData() {
        return fillResponseData(new QosMappingResponseData(getResourceId()));
    }
}
