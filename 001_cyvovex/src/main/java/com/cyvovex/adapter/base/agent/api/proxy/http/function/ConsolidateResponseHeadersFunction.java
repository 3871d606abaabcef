package com.cyvovex.adapter.base.agent.api.proxy.http.function;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.AbstractConsolidatingHttpRequestData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;
import com.cyvovex.adapter.base.agent.api.proxy.http.HttpRequestContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the same-named headers of received response data into one header each (names matched
 * ignoring case; first name and position kept, values in order). Response data arrives with its
 * headers whole, so nothing is held back in the context.
 */
public class ConsolidateResponseHeadersFunction implements HttpResponseDataFunction {

    /**
     * @param httpRequestContext not consulted: response headers are not held back
     */
    public ConsolidateResponseHeadersFunction(HttpRequestContext httpRequestContext) {
    }

    @Override
    public IncomingHttpResponseData apply(IncomingHttpResponseData responseData) {
        if (responseData.getHeaders() == null) {
            return responseData;
        }
        List<HTTPHeader> joinedHeaders = new ArrayList<HTTPHeader>();
        for (HTTPHeader header : responseData.getHeaders()) {
            AbstractConsolidatingHttpRequestData.join(joinedHeaders, header);
        }
        return new ModifiedIncomingHttpResponseData(responseData, joinedHeaders);
    }
}
