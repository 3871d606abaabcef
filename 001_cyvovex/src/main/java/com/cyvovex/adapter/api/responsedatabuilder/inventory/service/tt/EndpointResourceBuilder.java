package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.tt;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

/**
 * Builds an end of a transmission cross-connect, a connection termination point, as a network
 * resource.
 */
public class EndpointResourceBuilder extends ResourceBuilder {

    public EndpointResourceBuilder(String entityId, String entityType) {
        super(entityId, entityType, NetworkResourceType.CTP.toString());
    }
}
