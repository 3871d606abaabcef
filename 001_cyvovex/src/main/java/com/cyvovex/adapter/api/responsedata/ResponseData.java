package com.cyvovex.adapter.api.responsedata;

import com.cyvovex.adapter.api.AdapterData;
import com.cyvovex.adapter.api.InvalidDataException;

import java.util.Map;

/**
 * Base of all response data: a keyed store whose map goes into the response. Each subclass states
 * its own rules in validateData().
 */
public abstract class ResponseData extends AdapterData implements ResponseDataInterface {

    private static final long serialVersionUID = 1L;

    protected ResponseData() {
        super();
    }

    /**
     * Returns the live store, the same map as getAdapterDataMap().
     */
    @Override
    public Map<String, Object> getResponseDataMap() {
        return getAdapterDataMap();
    }

    @Override
    public abstract void validateData() throws InvalidDataException;
}
