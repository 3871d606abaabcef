package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.io.InputStream;
import java.util.List;

/**
 * Part or all of an HTTP response the agent's proxy sends on to the client, or how receiving it
 * from the device failed.
 */
public interface OutgoingHttpResponseData {

    public HttpResponseStatus getStatus();

    public List<HTTPHeader> getHeaders();

    public InputStream getInputStream();

    public boolean isComplete();

    public Throwable getCaughtThrowable();

    public boolean isTimeout();

    public boolean isSessionTerminated();
}
