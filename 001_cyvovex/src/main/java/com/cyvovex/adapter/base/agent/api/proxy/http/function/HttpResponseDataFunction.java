package com.cyvovex.adapter.base.agent.api.proxy.http.function;

import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;

/**
 * One step the response data handler applies to received response data before sending it on.
 */
public interface HttpResponseDataFunction {

    /**
     * @return the data to pass on, or null to send nothing
     */
    public IncomingHttpResponseData apply(IncomingHttpResponseData responseData);
}
