package com.cyvovex.adapter.api.capabilities.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * How the resources of one type can be retrieved, one at a time and in bulk, and the same for
 * each of its subtypes.
 */
public class ResourceTypeCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "ResourceTypeCapability";

    protected static final String RESOURCE_TYPE = "resourceType";
    protected static final String SUPPORTS_SINGLE_RETRIEVAL = "supportsSingleRetrieval";
    protected static final String SUPPORTS_BULK_RETRIEVAL = "supportsBulkRetrieval";
    protected static final String SUBTYPES = "subtypes";

    /**
     * For rebuilding from a data map only.
     */
    private ResourceTypeCapability() {
        super();
    }

    /**
     * @param subtypes the subtype capabilities by subtype name; the map itself is kept
     */
    public ResourceTypeCapability(NetworkResourceType resourceType, Boolean supportsSingleRetrieval, Boolean supportsBulkRetrieval,
            Map<String, ResourceSubtypeCapability> subtypes) {
        super();
        put(RESOURCE_TYPE, resourceType);
        put(SUPPORTS_SINGLE_RETRIEVAL, supportsSingleRetrieval);
        put(SUPPORTS_BULK_RETRIEVAL, supportsBulkRetrieval);
        put(SUBTYPES, subtypes == null ? new HashMap<String, ResourceSubtypeCapability>() : subtypes);
    }

    NetworkResourceType getResourceType() {
        return get(RESOURCE_TYPE);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the type or a retrieval flag is missing, or a subtype is
     *             invalid or filed under another name than its own
     */
    @Override
    public void validateData() throws InvalidDataException {
        NetworkResourceType type = getResourceType();
        if (type == null) {
            throw new InvalidDataException("Resource type capability without a resource type");
        }
        if (get(SUPPORTS_SINGLE_RETRIEVAL) == null || get(SUPPORTS_BULK_RETRIEVAL) == null) {
            throw new InvalidDataException("Resource type " + type + " does not say how it can be retrieved");
        }
        Map<String, ResourceSubtypeCapability> subtypes = get(SUBTYPES, new HashMap<String, ResourceSubtypeCapability>());
        for (Map.Entry<String, ResourceSubtypeCapability> subtype : subtypes.entrySet()) {
            if (subtype.getValue() == null) {
                throw new InvalidDataException("Resource type " + type + ": subtype " + subtype.getKey() + " has no capability");
            }
            subtype.getValue().validateData();
            if (!subtype.getKey().equals(subtype.getValue().getResourceSubtype())) {
                throw new InvalidDataException("Resource type " + type + ": subtype " + subtype.getValue().getResourceSubtype()
                        + " is filed under " + subtype.getKey());
            }
        }
    }
}
