/*
 * Presents received response data as outgoing response data, passing every value through from the
 * wrapped response at call time. Besides status, headers and body, it carries the wrapped
 * response's error, timeout and session-termination state, so whoever sends it on sees the same
 * failure flags.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpResponseStatus;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.OutgoingHttpResponseData;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public class BridgingOutgoingHttpResponseData implements OutgoingHttpResponseData {
    private final IncomingHttpResponseData incoming;

    public BridgingOutgoingHttpResponseData(IncomingHttpResponseData incomingHttpResponseData) {
        // Null is rejected at construction with a NullPointerException instead of on first use.
        Objects.requireNonNull(incomingHttpResponseData, "No IncomingHttpResponseData supplied");
        this.incoming = incomingHttpResponseData;
    }

    @Override
    public HttpResponseStatus getStatus() {
        return incoming.getStatus();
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

    @Override
    public Throwable getCaughtThrowable() {
        return incoming.getCaughtThrowable();
    }

    @Override
    public boolean isTimeout() {
        return incoming.isTimeout();
    }

    @Override
    public boolean isSessionTerminated() {
        return incoming.isSessionTerminated();
    }
}
