package com.cyvovex.adapter.api.requestarguments.proxy.http;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;

/**
 * Arguments of the request the agent's proxy runs for each part of a device's HTTP response: the
 * data received, the callback to send it on with, and the context of the exchange.
 */
public class HttpResponseDataReceivedArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    public static final String incomingHttpResponseDataKey = "incomingHttpResponseData";
    public static final String httpProxyCallbackKey = "httpProxyCallback";
    public static final String proxiedHttpRequestContextKey = "proxiedHttpRequestContext";

    public HttpResponseDataReceivedArguments() {
        super();
    }

    public HttpResponseDataReceivedArguments(IncomingHttpResponseData incomingHttpResponseData, HttpProxyCallback httpProxyCallback,
            ProxiedHttpRequestContext proxiedHttpRequestContext) {
        super();
        put(incomingHttpResponseDataKey, incomingHttpResponseData);
        put(httpProxyCallbackKey, httpProxyCallback);
        put(proxiedHttpRequestContextKey, proxiedHttpRequestContext);
    }

    public IncomingHttpResponseData getIncomingHttpResponseData() {
        return get(incomingHttpResponseDataKey, null);
    }

    public HttpProxyCallback getHttpProxyCallback() {
        return get(httpProxyCallbackKey, null);
    }

    public ProxiedHttpRequestContext getProxiedHttpRequestContext() {
        return get(proxiedHttpRequestContextKey, null);
    }
}
