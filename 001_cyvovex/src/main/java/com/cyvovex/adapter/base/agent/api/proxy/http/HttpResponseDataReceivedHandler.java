/*
 * Handles an HTTP response received through the proxy. execute stores three things in fields: the
 * incoming response data, a request context built from the proxied request's context, and the
 * proxy callback. It then runs the response through an ordered chain of functions and passes the
 * result to the callback for the client. The fields are overwritten on each execute call and must
 * be assigned before the chain is built, because two of the functions are constructed from
 * httpRequestContext. The command reports success whether or not a response was forwarded.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http;

import com.cyvovex.adapter.api.agent.AgentAdapterRequestInterface;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpProxyCallback;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpResponseDataReceivedArguments;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.ConsolidateResponseHeadersFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.HttpResponseDataFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.header.HostAddressReplacingHeaderValueFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.header.HttpHeaders;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.header.RemoveCookieDomainResponseHeaderFunction;

import java.util.Arrays;
import java.util.List;

public class HttpResponseDataReceivedHandler extends BaseCommand implements AgentAdapterRequestInterface<HttpResponseDataReceivedArguments, EmptyResponseData> {
    protected IncomingHttpResponseData httpResponseData;
    protected HttpRequestContext httpRequestContext;
    protected HttpProxyCallback proxyCallback;

    @Override
    public AdapterResponseInterface<EmptyResponseData> execute(final AdapterRequestInterface<HttpResponseDataReceivedArguments> request, final AdapterInterface adapter) {
        AdapterResponseInterface<EmptyResponseData> response = request.createResponse();
        setData(request, response, adapter);

        httpResponseData = request.getRequestArguments().getIncomingHttpResponseData();
        // A new HttpRequestContext is built on each call, and getHttpResponseDataFunctions passes
        // this instance into its functions, so it must be assigned before proxyHttpResponseData
        // runs.
        httpRequestContext = new HttpRequestContext(request.getRequestArguments().getProxiedHttpRequestContext());
        proxyCallback = request.getRequestArguments().getHttpProxyCallback();
        proxyHttpResponseData();

        // Success is set even when a function dropped the response and nothing was sent to the
        // client.
        response.setSuccessToTrue();
        return response;
    }

    protected void proxyHttpResponseData() {
        final IncomingHttpResponseData modifiedResponseData = applyFunctionsToResponse();
        // A null result means some function in the chain dropped the response, so the callback is
        // not called.
        if (null != modifiedResponseData) {
            proxyCallback.sendToClient(new BridgingOutgoingHttpResponseData(modifiedResponseData));
        }
    }

    /**
     * Protected so subclasses can replace or extend the chain. Order matters because each function
     * receives the previous one's output: ConsolidateResponseHeadersFunction runs first, then the
     * two header functions, each wrapped by HttpHeaders.asHttpResponseDataFunction.
     */
    protected List<HttpResponseDataFunction> getHttpResponseDataFunctions() {
        return Arrays.asList(
                new ConsolidateResponseHeadersFunction(httpRequestContext),
                HttpHeaders.asHttpResponseDataFunction(RemoveCookieDomainResponseHeaderFunction.get()),
                HttpHeaders.asHttpResponseDataFunction(HostAddressReplacingHeaderValueFunction.createForResponse(httpRequestContext))
        );
    }

    private IncomingHttpResponseData applyFunctionsToResponse() {
        final List<HttpResponseDataFunction> functions = getHttpResponseDataFunctions();
        IncomingHttpResponseData modifiedResponseData = httpResponseData;
        // If an override returns null, no function runs and the received data is forwarded
        // unchanged; an empty list has the same effect.
        if (null != functions) {
            // A function returning null drops the response and ends the chain.
            for (final HttpResponseDataFunction f : functions) {
                modifiedResponseData = f.apply(modifiedResponseData);
                if (null == modifiedResponseData) {
                    break;
                }
            }
        }

        return modifiedResponseData;
    }
}
