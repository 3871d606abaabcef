package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.io.InputStream;
import java.util.List;

/**
 * Part or all of an HTTP request the agent's proxy sends on to the device.
 */
public interface OutgoingHttpRequestData {

    public String getMethod();

    public String getRequestURI();

    public String getProtocol();

    public String getScheme();

    public List<HTTPHeader> getHeaders();

    /**
     * @return the body to send with this part, or null for none
     */
    public InputStream getInputStream();

    /**
     * @return true when this part ends the request
     */
    public boolean isComplete();
}
