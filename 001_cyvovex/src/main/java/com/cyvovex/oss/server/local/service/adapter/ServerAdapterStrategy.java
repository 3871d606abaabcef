package com.cyvovex.oss.server.local.service.adapter;

import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.Response;

/**
 * The Server delegates the handling of a specific AdapterType to the mechanism described by the AdapterType.
 */
public interface ServerAdapterStrategy {
    /**
     * Runs the request through the given adapter and returns the resulting Response.
     */
    public abstract Response execute(RequestDetails requestDetails, Adapter adapter);
}
