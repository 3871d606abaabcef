package com.cyvovex.adapter.api.type.inventory.common;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Refers to an inventory entity by the kind of managed object and its entity id only. The entity
 * type reported is the label of the managed object kind.
 */
public class InventoryMinimalId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The managed element itself, parent of the top-level entities.
     */
    public static final InventoryMinimalId MANAGED_ELEMENT_ID = new InventoryMinimalId(MOType.MANAGED_ELEMENT, "ME");

    private final MOType moType;
    private final String entityId;

    /**
     * @throws IllegalArgumentException if either argument is null
     */
    public InventoryMinimalId(MOType moType, String entityId) {
        Validate.notNull(moType, "moType is null");
        Validate.notNull(entityId, "entityId is null");
        this.moType = moType;
        this.entityId = entityId;
    }

    public MOType getMOType() {
        return moType;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return moType.getLabel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InventoryMinimalId)) {
            return false;
        }
        InventoryMinimalId other = (InventoryMinimalId) obj;
        return moType.equals(other.moType) && entityId.equals(other.entityId);
    }

    @Override
    public int hashCode() {
        return 31 * moType.hashCode() + entityId.hashCode();
    }

    /**
     * For example "CircuitPack 1-2".
     */
    @Override
    public String toString() {
        return moType.getLabel() + " " + entityId;
    }
}
