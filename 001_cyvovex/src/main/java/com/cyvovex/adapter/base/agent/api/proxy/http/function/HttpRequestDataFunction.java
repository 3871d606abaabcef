package com.cyvovex.adapter.base.agent.api.proxy.http.function;

import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;

/**
 * One step the request data handler applies to received request data before sending it on.
 */
public interface HttpRequestDataFunction {

    /**
     * @return the data to pass on, or null to send nothing
     */
    public IncomingHttpRequestData apply(IncomingHttpRequestData requestData);
}
