package com.cyvovex.adapter.base.agent.api.proxy.http.function.inputstream;

import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.HttpRequestDataFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.ModifiedIncomingHttpRequestData;

/**
 * Applies a body function to request data. The data itself is always passed on, with the body the
 * function returned.
 */
public class HttpInputStreams {

    private HttpInputStreams() {
    }

    public static HttpRequestDataFunction asHttpRequestDataFunction(final HttpInputStreamFunction inputStreamFunction) {
        return new HttpRequestDataFunction() {
            @Override
            public IncomingHttpRequestData apply(IncomingHttpRequestData requestData) {
                return new ModifiedIncomingHttpRequestData(requestData, requestData.getHeaders(),
                        inputStreamFunction.apply(requestData.getInputStream()));
            }
        };
    }
}
