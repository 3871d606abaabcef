package com.cyvovex.adapter.api.type.inventory.common;

/**
 * Identifies a network resource by entity id, entity type (or subtype) and resource type. Equal
 * when all three parts are equal, so it can key maps.
 */
public class ResourceId extends ResourceMinimalId {

    private static final long serialVersionUID = 1L;

    /**
     * @throws IllegalArgumentException if entityId or resourceType is null
     */
    public ResourceId(String entityId, String entityType, String resourceType) {
        super(entityId, entityType, resourceType);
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
        return getEntityId().equals(other.getEntityId()) && getResourceType().equals(other.getResourceType())
                && (getEntityType() == null ? other.getEntityType() == null : getEntityType().equals(other.getEntityType()));
    }

    @Override
    public int hashCode() {
        int hash = getEntityId().hashCode();
        hash = 31 * hash + (getEntityType() == null ? 0 : getEntityType().hashCode());
        return 31 * hash + getResourceType().hashCode();
    }
}
