package com.cyvovex.adapter.base.agent.api.proxy.http.function;

import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;
import com.cyvovex.adapter.base.agent.api.proxy.http.ConsolidatingIncomingHttpRequestData;
import com.cyvovex.adapter.base.agent.api.proxy.http.HttpRequestContext;

/**
 * Holds back request parts until their headers are complete (a part that ends the request or
 * carries a body), then passes them on as one request with same-named headers joined. The parts
 * held back wait in the context of the exchange.
 */
public class ConsolidateRequestHeadersFunction implements HttpRequestDataFunction {

    private final HttpRequestContext httpRequestContext;

    public ConsolidateRequestHeadersFunction(HttpRequestContext httpRequestContext) {
        this.httpRequestContext = httpRequestContext;
    }

    @Override
    public IncomingHttpRequestData apply(IncomingHttpRequestData requestData) {
        ConsolidatingIncomingHttpRequestData pending = httpRequestContext.getPendingRequestData();
        if (pending == null) {
            pending = new ConsolidatingIncomingHttpRequestData(requestData);
        } else {
            pending.add(requestData);
        }
        if (!pending.headersComplete()) {
            httpRequestContext.setPendingRequestData(pending);
            return null;
        }
        httpRequestContext.setPendingRequestData(null);
        return pending;
    }
}
