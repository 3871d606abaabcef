package com.cyvovex.adapter.api.responsedatabuilder.inventory;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

/**
 * An entity type may end with an entity code that keeps apart entities of the same type, e.g.
 * "STS1-STS1-2WAY#7". The code follows ENTITY_CODE_SEPARATOR; the dash-separated parts before it
 * are not touched.
 */
public final class EntityCodeUtil {

    public static final char ENTITY_CODE_SEPARATOR = '#';

    private EntityCodeUtil() {
    }

    /**
     * @return entityType followed by the code; entityType alone when the code is null
     */
    public static String addEntityCode(String entityType, String entityCode) {
        if (entityCode == null) {
            return entityType;
        }
        return entityType + ENTITY_CODE_SEPARATOR + entityCode;
    }

    /**
     * For example ("x", "STS1-STS1-2WAY#7") gives ("x", "STS1-STS1-2WAY").
     *
     * @return an id with the same entity id and the entity type without its code; the given id
     *         when its type has no code
     */
    public static InventoryId deleteEntityCode(InventoryId id) {
        String entityType = id.getEntityType();
        int separator = entityType == null ? -1 : entityType.lastIndexOf(ENTITY_CODE_SEPARATOR);
        if (separator < 0) {
            return id;
        }
        return new InventoryId(id.getEntityId(), entityType.substring(0, separator));
    }
}
