package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.tt;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

/**
 * Builds a cross-connect of a transmission service as a network resource.
 */
public class CrossConnectResourceBuilder extends ResourceBuilder {

    public CrossConnectResourceBuilder(String entityId, String entityType) {
        super(entityId, entityType, NetworkResourceType.XCON.toString());
    }
}
