package com.cyvovex.adapter.api.type.inventory.common;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Refers to a parent network resource by entity id, entity type and resource type.
 */
public class ResourceMinimalId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String entityId;
    private final String entityType;
    private final String resourceType;

    /**
     * @throws IllegalArgumentException if entityId or resourceType is null
     */
    public ResourceMinimalId(String entityId, String entityType, String resourceType) {
        Validate.notNull(entityId, "entityId is null");
        Validate.notNull(resourceType, "resourceType is null");
        this.entityId = entityId;
        this.entityType = entityType;
        this.resourceType = resourceType;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getResourceType() {
        return resourceType;
    }

    /**
     * For example "Facility ge-0/0/1 (ETH)".
     */
    @Override
    public String toString() {
        return resourceType + " " + entityId + " (" + entityType + ")";
    }
}
