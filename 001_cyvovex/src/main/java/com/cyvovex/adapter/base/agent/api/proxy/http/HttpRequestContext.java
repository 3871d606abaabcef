package com.cyvovex.adapter.base.agent.api.proxy.http;

import com.cyvovex.adapter.api.requestarguments.proxy.http.ProxiedHttpRequestContext;

/**
 * Typed access to what the proxy handlers keep in the context of one proxied exchange: the NE's
 * address, the Host the client asked for, and request parts waiting for the rest of their headers.
 * Everything is stored in the proxy's context, so a new HttpRequestContext over the same context
 * sees it.
 */
public class HttpRequestContext {

    private static final String NE_HOSTNAME = "neHostname";
    private static final String NE_PORT = "nePort";
    private static final String CLIENT_HOST_VALUE = "clientHostValue";
    private static final String PENDING_REQUEST_DATA = "pendingRequestData";

    private final ProxiedHttpRequestContext context;

    public HttpRequestContext(ProxiedHttpRequestContext context) {
        this.context = context;
    }

    public String getNEHostname() {
        return (String) context.getAttribute(NE_HOSTNAME);
    }

    public void setNEHostname(String neHostname) {
        context.setAttribute(NE_HOSTNAME, neHostname);
    }

    /**
     * @return the NE's port, or null when not set
     */
    public Integer getNEPort() {
        return (Integer) context.getAttribute(NE_PORT);
    }

    public void setNEPort(int nePort) {
        context.setAttribute(NE_PORT, nePort);
    }

    /**
     * @return "hostname:port" of the NE, or null while the hostname is not set
     */
    public String getNEHostAndPort() {
        if (getNEHostname() == null) {
            return null;
        }
        return getNEPort() == null ? getNEHostname() : getNEHostname() + ":" + getNEPort();
    }

    /**
     * @return the value of the Host header the client sent, e.g. "agent1:8443", or null
     */
    public String getClientHostValue() {
        return (String) context.getAttribute(CLIENT_HOST_VALUE);
    }

    public void setClientHostValue(String clientHostValue) {
        context.setAttribute(CLIENT_HOST_VALUE, clientHostValue);
    }

    /**
     * @return the request parts received so far whose headers are not complete, or null
     */
    public ConsolidatingIncomingHttpRequestData getPendingRequestData() {
        return (ConsolidatingIncomingHttpRequestData) context.getAttribute(PENDING_REQUEST_DATA);
    }

    public void setPendingRequestData(ConsolidatingIncomingHttpRequestData pendingRequestData) {
        context.setAttribute(PENDING_REQUEST_DATA, pendingRequestData);
    }
}
