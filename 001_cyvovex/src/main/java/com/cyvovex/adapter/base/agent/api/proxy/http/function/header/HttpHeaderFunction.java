package com.cyvovex.adapter.base.agent.api.proxy.http.function.header;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

/**
 * One step applied to each header of proxied data; HttpHeaders turns it into a request or response
 * data function.
 */
public interface HttpHeaderFunction {

    /**
     * @return the header to pass on, changed or not, or null to leave the header out
     */
    public HTTPHeader apply(HTTPHeader header);
}
