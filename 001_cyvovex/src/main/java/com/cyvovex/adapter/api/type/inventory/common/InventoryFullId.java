/*
 * Pairs a managed-object kind with an InventoryId as one immutable value that can key maps and
 * sets. The constructor rejects null for either part, so equals, hashCode and toString below
 * dereference both fields without checks. Entity id and type come from the wrapped InventoryId.
 */
package com.cyvovex.adapter.api.type.inventory.common;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * An inventory id together with the kind of managed object it names.
 */
public class InventoryFullId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final MOType moType;
    private final InventoryId inventoryId;

    /**
     * @throws IllegalArgumentException if either argument is null
     */
    public InventoryFullId(MOType moType, InventoryId inventoryId) {
        Validate.notNull(moType, "moType is null");
        Validate.notNull(inventoryId, "inventoryId is null");
        this.moType = moType;
        this.inventoryId = inventoryId;
    }

    public MOType getMOType() {
        return moType;
    }

    public InventoryId getInventoryId() {
        return inventoryId;
    }

    public String getEntityId() {
        return inventoryId.getEntityId();
    }

    public String getEntityType() {
        return inventoryId.getEntityType();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InventoryFullId)) {
            return false;
        }
        InventoryFullId other = (InventoryFullId) obj;
        // Equal only when both the kind and the InventoryId are equal. The instanceof test also
        // accepts subclass instances.
        return moType.equals(other.moType) && inventoryId.equals(other.inventoryId);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, so equal ids always hash alike.
        return 31 * moType.hashCode() + inventoryId.hashCode();
    }

    /**
     * For example "TTP ge-0/0/1 (ETH)".
     */
    @Override
    public String toString() {
        // The InventoryId part prints as "entityId (entityType)".
        return moType.getLabel() + " " + inventoryId;
    }
}
