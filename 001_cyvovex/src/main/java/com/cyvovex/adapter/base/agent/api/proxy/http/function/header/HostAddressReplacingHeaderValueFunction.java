package com.cyvovex.adapter.base.agent.api.proxy.http.function.header;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.base.agent.api.proxy.http.HttpRequestContext;

/**
 * Rewrites addresses in header values between the client's view and the device's. For a request,
 * the Host the client sent becomes the NE's "hostname:port"; for a response, the NE's
 * "hostname:port" becomes the Host the client sent (e.g. in Location). Both addresses are read from
 * the context when a header is applied; while either is unknown, headers pass unchanged.
 */
public class HostAddressReplacingHeaderValueFunction implements HttpHeaderFunction {

    private final HttpRequestContext httpRequestContext;
    private final boolean towardsDevice;

    private HostAddressReplacingHeaderValueFunction(HttpRequestContext httpRequestContext, boolean towardsDevice) {
        this.httpRequestContext = httpRequestContext;
        this.towardsDevice = towardsDevice;
    }

    public static HostAddressReplacingHeaderValueFunction createForRequest(HttpRequestContext httpRequestContext) {
        return new HostAddressReplacingHeaderValueFunction(httpRequestContext, true);
    }

    public static HostAddressReplacingHeaderValueFunction createForResponse(HttpRequestContext httpRequestContext) {
        return new HostAddressReplacingHeaderValueFunction(httpRequestContext, false);
    }

    @Override
    public HTTPHeader apply(HTTPHeader header) {
        String clientHost = httpRequestContext.getClientHostValue();
        String neHost = httpRequestContext.getNEHostAndPort();
        if (clientHost == null || neHost == null) {
            return header;
        }
        String from = towardsDevice ? clientHost : neHost;
        String to = towardsDevice ? neHost : clientHost;
        return HttpHeaders.replaceValues(header, value -> value.replace(from, to));
    }
}
