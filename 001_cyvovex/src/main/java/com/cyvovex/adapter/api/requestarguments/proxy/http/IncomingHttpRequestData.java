package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.io.InputStream;
import java.util.List;

/**
 * Part or all of an HTTP request the agent's proxy received from a client: the request line and
 * headers as far as received, the body received so far, and the client and local addresses.
 */
public interface IncomingHttpRequestData {

    public String getMethod();

    public String getRequestURI();

    public String getProtocol();

    public String getScheme();

    public List<HTTPHeader> getHeaders();

    /**
     * @return the body received with this part, or null for none
     */
    public InputStream getInputStream();

    /**
     * @return true when this part ends the request
     */
    public boolean isComplete();

    public String getLocalAddr();

    public String getLocalName();

    public int getLocalPort();

    public String getRemoteAddr();

    public String getRemoteHost();

    public int getRemotePort();
}
