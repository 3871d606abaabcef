package com.cyvovex.adapter.api.capabilities.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

/**
 * How the resources of one subtype can be retrieved: one at a time and in bulk.
 */
public class ResourceSubtypeCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "ResourceSubtypeCapability";

    protected static final String RESOURCE_SUBTYPE = "resourceSubtype";
    protected static final String SUPPORTS_SINGLE_RETRIEVAL = "supportsSingleRetrieval";
    protected static final String SUPPORTS_BULK_RETRIEVAL = "supportsBulkRetrieval";

    /**
     * For rebuilding from a data map only.
     */
    private ResourceSubtypeCapability() {
        super();
    }

    public ResourceSubtypeCapability(String resourceSubtype, Boolean supportsSingleRetrieval, Boolean supportsBulkRetrieval) {
        super();
        put(RESOURCE_SUBTYPE, resourceSubtype);
        put(SUPPORTS_SINGLE_RETRIEVAL, supportsSingleRetrieval);
        put(SUPPORTS_BULK_RETRIEVAL, supportsBulkRetrieval);
    }

    String getResourceSubtype() {
        return get(RESOURCE_SUBTYPE);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the subtype is blank or a retrieval flag is missing
     */
    @Override
    public void validateData() throws InvalidDataException {
        String subtype = getResourceSubtype();
        if (isBlank(subtype)) {
            throw new InvalidDataException("Resource subtype capability without a subtype");
        }
        if (get(SUPPORTS_SINGLE_RETRIEVAL) == null || get(SUPPORTS_BULK_RETRIEVAL) == null) {
            throw new InvalidDataException("Resource subtype " + subtype + " does not say how it can be retrieved");
        }
    }
}
