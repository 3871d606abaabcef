/*
 * Wraps received response data so that only the header list is replaced. Status, body stream,
 * completeness, any caught throwable, and the timeout and session-termination flags are read from
 * the wrapped data on each call. HttpHeaders and ConsolidateResponseHeadersFunction build one with
 * the header list they produced.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http.function;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpResponseStatus;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;

import java.io.InputStream;
import java.util.List;

/**
 * Received response data with other headers: everything else is read from the data it is made
 * from.
 */
public class ModifiedIncomingHttpResponseData implements IncomingHttpResponseData {

    private final IncomingHttpResponseData original;
    private final List<HTTPHeader> headers;

    public ModifiedIncomingHttpResponseData(IncomingHttpResponseData original, List<HTTPHeader> headers) {
        this.original = original;
        this.headers = headers;
    }

    @Override
    public HttpResponseStatus getStatus() {
        return original.getStatus();
    }

    @Override
    public List<HTTPHeader> getHeaders() {
        return headers;
    }

    /**
     * Returns whatever the wrapped data returns, so the body is neither buffered nor copied here.
     */
    @Override
    public InputStream getInputStream() {
        return original.getInputStream();
    }

    @Override
    public boolean isComplete() {
        return original.isComplete();
    }

    /**
     * Error state is passed through, so a rewritten response still reports the failure or timeout
     * of the original.
     */
    @Override
    public Throwable getCaughtThrowable() {
        return original.getCaughtThrowable();
    }

    @Override
    public boolean isTimeout() {
        return original.isTimeout();
    }

    @Override
    public boolean isSessionTerminated() {
        return original.isSessionTerminated();
    }
}
