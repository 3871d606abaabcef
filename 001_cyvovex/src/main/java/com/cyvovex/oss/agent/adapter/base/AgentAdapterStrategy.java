package com.cyvovex.oss.agent.adapter.base;

import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.request.Response;

/**
 * Strategy for executing a request through an adapter.
 */
public interface AgentAdapterStrategy {

    /**
     * Execute request using the given adapter.
     */
    public Response execute(Request request, Adapter remote);
}
