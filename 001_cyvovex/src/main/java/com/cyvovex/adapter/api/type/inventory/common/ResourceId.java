package com.cyvovex.adapter.api.type.inventory.common;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Identifies a network resource by entity id, entity type (or subtype) and resource type. Equal
 * when all three parts are equal, so it can key maps.
 */
public class ResourceId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String entityId;
    private final String entityType;
    private final String resourceType;

    /**
     * @throws IllegalArgumentException if entityId or resourceType is null
     */
    public ResourceId(String entityId, String entityType, String resourceType) {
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ResourceId other = (ResourceId) obj;
        return entityId.equals(other.entityId) && resourceType.equals(other.resourceType)
                && (entityType == null ? other.entityType == null : entityType.equals(other.entityType));
    }

    @Override
    public int hashCode() {
        int hash = entityId.hashCode();
        hash = 31 * hash + (entityType == null ? 0 : entityType.hashCode());
        return 31 * hash + resourceType.hashCode();
    }

    /**
     * For example "Facility ge-0/0/1 (ETH)".
     */
    @Override
    public String toString() {
        return resourceType + " " + entityId + " (" + entityType + ")";
    }
}
