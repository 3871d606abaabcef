/*
 * Handles one chunk of request data received by the HTTP proxy and forwards it to the device.
 * execute stores the incoming data and callback, builds a new HttpRequestContext from the proxied
 * context, and fills in the NE host and port. It then runs the data through an ordered list of
 * HttpRequestDataFunction steps, each getting the previous step's output; a null result stops the
 * chain and nothing is sent. Data that survives is wrapped in BridgingOutgoingHttpRequestData and
 * passed to the callback's sendToDevice. The response is marked successful whether or not data was
 * forwarded.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http;

import com.cyvovex.adapter.api.agent.AgentAdapterRequestInterface;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpProxyCallback;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpRequestDataReceivedArguments;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.ConsolidateRequestHeadersFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.HttpRequestDataFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.header.HostAddressReplacingHeaderValueFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.header.HttpHeaders;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.header.StoreHostValueRequestHeaderFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.inputstream.EmptyInputStreamToNullFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.inputstream.HttpInputStreams;

import java.util.Arrays;
import java.util.List;

public class HttpRequestDataReceivedHandler extends BaseCommand implements AgentAdapterRequestInterface<HttpRequestDataReceivedArguments, EmptyResponseData>{

    /**
     * These fields are set anew by each execute call and read by the protected methods, which
     * subclasses may override.
     */
    protected IncomingHttpRequestData httpRequestData;
    protected HttpProxyCallback proxyCallback;
    protected HttpRequestContext httpRequestContext;

    @Override
    public AdapterResponseInterface<EmptyResponseData> execute(AdapterRequestInterface<HttpRequestDataReceivedArguments> request, AdapterInterface adapter) {
        AdapterResponseInterface<EmptyResponseData> response = request.createResponse();

        setData(request, response, adapter);

        httpRequestData = request.getRequestArguments().getIncomingHttpRequestData();
        proxyCallback = request.getRequestArguments().getHttpProxyCallback();

        // The context must exist before getHttpRequestDataFunctions runs, since the functions are
        // built with it.
        httpRequestContext = new HttpRequestContext(request.getRequestArguments().getProxiedHttpRequestContext());

        // Runs before proxying so the context already holds the NE host and port when the
        // functions receive it.
        populateHttpRequestContext();

        proxyHttpRequestData();

        response.setSuccessToTrue();

        return response;
    }

    protected void populateHttpRequestContext() {
        // The NE host and port are filled only when no hostname is set yet, so an existing value
        // is kept. neIPPort must be numeric, or parseInt throws NumberFormatException.
        if (httpRequestContext.getNEHostname() == null) {
            httpRequestContext.setNEHostname((String) getIPAddress().get("neIPAddr"));
            httpRequestContext.setNEPort(Integer.parseInt(getIPAddress().get("neIPPort").toString()));
        }
    }

    protected void proxyHttpRequestData() {
        IncomingHttpRequestData modifiedRequestData = applyFunctionsToRequest();

        if (modifiedRequestData != null) {
            proxyCallback.sendToDevice(new BridgingOutgoingHttpRequestData(modifiedRequestData));
        }
    }

    private IncomingHttpRequestData applyFunctionsToRequest() {
        List<HttpRequestDataFunction> functions = getHttpRequestDataFunctions();

        IncomingHttpRequestData modifiedRequestData = httpRequestData;
        // A null function list forwards the original data unchanged.
        if (functions != null) {
            for (HttpRequestDataFunction f : functions) {
                modifiedRequestData = f.apply(modifiedRequestData);

                if (modifiedRequestData == null) {
                    //not forwarding
                    break;
                }
            }
        }
        return modifiedRequestData;
    }

    protected List<HttpRequestDataFunction> getHttpRequestDataFunctions() {
        // Functions run in list order, so consolidation runs first and the empty-stream step last;
        // a subclass overriding this controls both the steps and their order. The returned list is
        // fixed-size.
        return Arrays.<HttpRequestDataFunction>asList(
                new ConsolidateRequestHeadersFunction(httpRequestContext),
                HttpHeaders.asHttpRequestDataFunction(new StoreHostValueRequestHeaderFunction(httpRequestContext)),
                HttpHeaders.asHttpRequestDataFunction(HostAddressReplacingHeaderValueFunction.createForRequest(httpRequestContext)),
                HttpInputStreams.asHttpRequestDataFunction(new EmptyInputStreamToNullFunction())
        );
    }
}
