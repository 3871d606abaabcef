package com.cyvovex.adapter.api.type.inventory.common;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Identifies an inventory entity by its native entity id and entity type. Two ids are equal when
 * both parts are equal, so ids can key maps and sets.
 */
public class InventoryId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String entityId;
    private final String entityType;

    /**
     * @throws IllegalArgumentException if entityId is null
     */
    public InventoryId(String entityId, String entityType) {
        Validate.notNull(entityId, "entityId is null");
        this.entityId = entityId;
        this.entityType = entityType;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        InventoryId other = (InventoryId) obj;
        return entityId.equals(other.entityId)
                && (entityType == null ? other.entityType == null : entityType.equals(other.entityType));
    }

    @Override
    public int hashCode() {
        return 31 * entityId.hashCode() + (entityType == null ? 0 : entityType.hashCode());
    }

    /**
     * For example "ge-0/0/1 (ETH)".
     */
    @Override
    public String toString() {
        return entityId + " (" + entityType + ")";
    }
}
