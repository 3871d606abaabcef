package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.io.InputStream;
import java.util.List;

/**
 * Part or all of an HTTP response the agent's proxy received from the device, or how receiving it
 * failed.
 */
public interface IncomingHttpResponseData {

    /**
     * @return the status line, or null when none was received
     */
    public HttpResponseStatus getStatus();

    public List<HTTPHeader> getHeaders();

    /**
     * @return the body received with this part, or null for none
     */
    public InputStream getInputStream();

    /**
     * @return true when this part ends the response
     */
    public boolean isComplete();

    /**
     * @return what broke the exchange with the device, or null
     */
    public Throwable getCaughtThrowable();

    public boolean isTimeout();

    public boolean isSessionTerminated();
}
