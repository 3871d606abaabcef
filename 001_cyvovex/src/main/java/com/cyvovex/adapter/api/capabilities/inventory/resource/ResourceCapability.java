package com.cyvovex.adapter.api.capabilities.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * The network resources the adapter reports and how they can be retrieved: all at once for the
 * NE, and per type and subtype. Resource deletion is allowed, also while snapshooting, until set
 * otherwise.
 */
public class ResourceCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "ResourceCapability";

    protected static final String SUPPORTS_BULK_RETRIEVAL_BY_NE = "supportsBulkRetrievalByNE";
    protected static final String RESOURCE_TYPES = "resourceTypes";
    protected static final String ALLOW_RESOURCE_DELETION = "allowResourceDeletion";
    protected static final String DELETE_RESOURCES_WHILE_SNAPSHOOTING = "deleteResourcesWhileSnapshooting";

    /**
     * For rebuilding from a data map only.
     */
    private ResourceCapability() {
        super();
    }

    /**
     * @param supportsBulkRetrievalByNE whether all resources of the NE can be retrieved at once
     * @param resourceTypes the type capabilities by type; the map itself is kept
     */
    public ResourceCapability(Boolean supportsBulkRetrievalByNE, Map<NetworkResourceType, ResourceTypeCapability> resourceTypes) {
        super();
        put(SUPPORTS_BULK_RETRIEVAL_BY_NE, supportsBulkRetrievalByNE);
        put(RESOURCE_TYPES, resourceTypes == null ? new HashMap<NetworkResourceType, ResourceTypeCapability>() : resourceTypes);
        put(ALLOW_RESOURCE_DELETION, true);
        put(DELETE_RESOURCES_WHILE_SNAPSHOOTING, true);
    }

    public void setAllowResourceDeletion(boolean allowResourceDeletion) {
        put(ALLOW_RESOURCE_DELETION, allowResourceDeletion);
    }

    public void setDeleteResourcesWhileSnapshooting(boolean deleteResourcesWhileSnapshooting) {
        put(DELETE_RESOURCES_WHILE_SNAPSHOOTING, deleteResourcesWhileSnapshooting);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the bulk flag is missing, or a type capability is invalid
     *             or filed under another type than its own
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (get(SUPPORTS_BULK_RETRIEVAL_BY_NE) == null) {
            throw new InvalidDataException("The resource capability does not say whether the NE can be retrieved in bulk");
        }
        Map<NetworkResourceType, ResourceTypeCapability> types = get(RESOURCE_TYPES, new HashMap<NetworkResourceType, ResourceTypeCapability>());
        for (Map.Entry<NetworkResourceType, ResourceTypeCapability> type : types.entrySet()) {
            if (type.getValue() == null) {
                throw new InvalidDataException("Resource type " + type.getKey() + " has no capability");
            }
            type.getValue().validateData();
            if (!type.getValue().getResourceType().equals(type.getKey())) {
                throw new InvalidDataException("Resource type " + type.getValue().getResourceType() + " is filed under " + type.getKey());
            }
        }
    }
}
