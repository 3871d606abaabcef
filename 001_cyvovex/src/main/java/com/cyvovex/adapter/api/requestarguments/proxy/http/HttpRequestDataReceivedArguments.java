package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;

/**
 * Arguments of the request the agent's proxy runs for each part of a client's HTTP request: the
 * data received, the callback to send it on with, and the context of the exchange.
 */
public class HttpRequestDataReceivedArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    public static final String incomingHttpRequestDataKey = "incomingHttpRequestData";
    public static final String httpProxyCallbackKey = "httpProxyCallback";
    public static final String proxiedHttpRequestContextKey = "proxiedHttpRequestContext";

    public HttpRequestDataReceivedArguments() {
        super();
    }

    public HttpRequestDataReceivedArguments(IncomingHttpRequestData incomingHttpRequestData, HttpProxyCallback httpProxyCallback,
            ProxiedHttpRequestContext proxiedHttpRequestContext) {
        super();
        put(incomingHttpRequestDataKey, incomingHttpRequestData);
        put(httpProxyCallbackKey, httpProxyCallback);
        put(proxiedHttpRequestContextKey, proxiedHttpRequestContext);
    }

    public IncomingHttpRequestData getIncomingHttpRequestData() {
        return get(incomingHttpRequestDataKey, null);
    }

    public HttpProxyCallback getHttpProxyCallback() {
        return get(httpProxyCallbackKey, null);
    }

    public ProxiedHttpRequestContext getProxiedHttpRequestContext() {
        return get(proxiedHttpRequestContextKey, null);
    }
}
