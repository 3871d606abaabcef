package com.cyvovex.adapter.api.requestarguments.inventory.resource;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

import org.apache.commons.lang.Validate;

/**
 * Base of the arguments of a request about one network resource, named by its resource id.
 */
public class ResourceBasedRequestArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    protected static final String RESOURCE_ID = "resourceId";

    public ResourceBasedRequestArguments() {
        super();
    }

    /**
     * @throws IllegalArgumentException if resourceId is null
     */
    public ResourceBasedRequestArguments(ResourceId resourceId) {
        super();
        Validate.notNull(resourceId, "resourceId is null");
        put(RESOURCE_ID, resourceId);
    }

    /**
     * @return the resource id, or null when the no-argument constructor was used
     */
    public ResourceId getResourceId() {
        return get(RESOURCE_ID, null);
    }
}
