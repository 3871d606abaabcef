/*
 * Presents received request data as outgoing request data for forwarding to a device, without
 * changing it. Each getter forwards to the wrapped request at call time, so the outgoing view
 * reflects that object's current state, body stream included.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.OutgoingHttpRequestData;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public class BridgingOutgoingHttpRequestData implements OutgoingHttpRequestData {
    private final IncomingHttpRequestData incoming;

    public BridgingOutgoingHttpRequestData(IncomingHttpRequestData incomingHttpRequestData) {
        // A null argument fails here with NullPointerException rather than later on the first
        // getter call.
        Objects.requireNonNull(incomingHttpRequestData, "No IncomingHttpRequestData supplied");
        this.incoming = incomingHttpRequestData;
    }

    @Override
    public String getMethod() {
        return incoming.getMethod();
    }

    @Override
    public String getRequestURI() {
        return incoming.getRequestURI();
    }

    @Override
    public String getProtocol() {
        return incoming.getProtocol();
    }

    @Override
    public String getScheme() {
        return incoming.getScheme();
    }

    @Override
    public List<HTTPHeader> getHeaders() {
        return incoming.getHeaders();
    }

    @Override
    public InputStream getInputStream() {
        return incoming.getInputStream();
    }

    @Override
    public boolean isComplete() {
        return incoming.isComplete();
    }
}
