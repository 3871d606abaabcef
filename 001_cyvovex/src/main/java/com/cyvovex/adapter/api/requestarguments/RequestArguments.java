package com.cyvovex.adapter.api.requestarguments;

import com.cyvovex.adapter.api.AdapterData;

import java.util.Map;

/**
 * Base of all request arguments: a keyed store whose map is the request's argument map.
 */
public class RequestArguments extends AdapterData implements RequestArgumentsInterface {

    private static final long serialVersionUID = 1L;

    public RequestArguments() {
        super();
    }

    /**
     * Returns the live store, the same map as getAdapterDataMap().
     */
    @Override
    public Map<String, Object> getRequestArgumentsMap() {
        return getAdapterDataMap();
    }
}
