package com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance;

import com.cyvovex.adapter.api.requestarguments.inventory.resource.ResourceBasedRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;

import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Class used to hold testResource request arguments.
 */
public class TestResourceRequestArguments extends ResourceBasedRequestArguments {
    private static final long serialVersionUID = 1L;
    protected static final String ACTION_TYPE = "actionType";
    protected static final String EXTRA_PARAMETERS = "extraParameters";

    /**
     * Default constructor.
     */    
    public TestResourceRequestArguments() {
        super();
    }
    
    /**
     * Constructs a new {@link TestResourceRequestArguments} object with the given resource inventory id
     * and a test type.
     *
     * @param resourceId The resource inventory ID.
     * @param actionType The test type.
     */
    public TestResourceRequestArguments(ResourceId resourceId, String actionType) {
        super(resourceId);
        setActionType(actionType);
    }

    /**
     * Constructs a new {@link TestResourceRequestArguments} object with the given resource inventory id
     * and test type, and extraParameters.
     *
     * @param resourceId The resource inventory ID.
     * @param actionType The test type.
     * @param extraParameters The extra parameters.
     */
    public TestResourceRequestArguments(ResourceId resourceId, String actionType, Map<String, String> extraParameters) {
        // The action type is validated before the extra parameters.
        this(resourceId, actionType);
        setExtraParameters(extraParameters);
    }

    /**
     * Gets the test type.
     *
     * @return The test type.
     */    
    public String getActionType() {
        return get(ACTION_TYPE, null);
    }

    /**
     * Sets the test type.
     *
     * @param actionType The test type.
     */   
    public void setActionType(String actionType) {
        // Rejects null and "" with IllegalArgumentException. A whitespace-only value is accepted.
        Validate.notEmpty(actionType);
        put(ACTION_TYPE, actionType);
    }

    /**
     * Gets the extra parameters.
     *
     * @return The extra parameters.
     */
    public Map<String, String> getExtraParameters() {
        // Null when never set, for example through the two-argument constructor.
        return get(EXTRA_PARAMETERS, null);
    }

    /**
     * Sets the extra parameters.
     *
     * @param extraParameters The extra parameters.
     */    
    public void setExtraParameters(Map<String, String> extraParameters) {
        // Rejects both a null map and an empty map. A caller with no extra parameters must use the
        // two-argument constructor instead.
        Validate.notEmpty(extraParameters);
        put(EXTRA_PARAMETERS, extraParameters);
    }
}
