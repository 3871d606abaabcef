package com.cyvovex.adapter.base.agent.api.proxy.http.function.header;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.base.agent.api.proxy.http.HttpRequestContext;

/**
 * Keeps the Host header the client sent (its first value) in the context of the exchange, so the
 * device's answers can be pointed back at it. Headers pass unchanged.
 */
public class StoreHostValueRequestHeaderFunction implements HttpHeaderFunction {

    private final HttpRequestContext httpRequestContext;

    public StoreHostValueRequestHeaderFunction(HttpRequestContext httpRequestContext) {
        this.httpRequestContext = httpRequestContext;
    }

    @Override
    public HTTPHeader apply(HTTPHeader header) {
        if ("Host".equalsIgnoreCase(header.getName())) {
            httpRequestContext.setClientHostValue(header.getFirstValue());
        }
        return header;
    }
}
