/*
 * Turns a per-header function into request and response data functions. Each adapter runs the
 * function over the data's headers in order, drops headers it maps to null, and wraps the data
 * with the new list; for requests the original body stream is handed on. replaceValues is the
 * shared helper that header functions in this package use to rewrite each value of one header.
 */
package com.cyvovex.adapter.base.agent.api.proxy.http.function.header;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.HttpRequestDataFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.HttpResponseDataFunction;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.ModifiedIncomingHttpRequestData;
import com.cyvovex.adapter.base.agent.api.proxy.http.function.ModifiedIncomingHttpResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Applies a header function to every header of request or response data, in order. The data
 * itself is always passed on, with the headers the function left.
 */
public class HttpHeaders {

    /**
     * Only static members, so no instance is made.
     */
    private HttpHeaders() {
    }

    public static HttpRequestDataFunction asHttpRequestDataFunction(final HttpHeaderFunction headerFunction) {
        return new HttpRequestDataFunction() {
            @Override
            public IncomingHttpRequestData apply(IncomingHttpRequestData requestData) {
                // Data without a header list is passed on as the same object, and the header
                // function is not called.
                if (requestData.getHeaders() == null) {
                    return requestData;
                }
                // The original input stream is given to the wrapper unread, so the body flows
                // through unchanged.
                return new ModifiedIncomingHttpRequestData(requestData, applyToAll(headerFunction, requestData.getHeaders()),
                        requestData.getInputStream());
            }
        };
    }

    public static HttpResponseDataFunction asHttpResponseDataFunction(final HttpHeaderFunction headerFunction) {
        return new HttpResponseDataFunction() {
            @Override
            public IncomingHttpResponseData apply(IncomingHttpResponseData responseData) {
                if (responseData.getHeaders() == null) {
                    return responseData;
                }
                // No stream argument here: the response wrapper reads its body from the original
                // data.
                return new ModifiedIncomingHttpResponseData(responseData, applyToAll(headerFunction, responseData.getHeaders()));
            }
        };
    }

    /**
     * Builds a new list instead of editing the received one. For example, headers A, B, C where
     * the function returns null for B give A, C.
     */
    private static List<HTTPHeader> applyToAll(HttpHeaderFunction headerFunction, List<HTTPHeader> headers) {
        List<HTTPHeader> result = new ArrayList<HTTPHeader>();
        for (HTTPHeader header : headers) {
            HTTPHeader changed = headerFunction.apply(header);
            if (changed != null) {
                result.add(changed);
            }
        }
        return result;
    }

    /**
     * @return a new header of the same name with each value replaced, in order, by what
     *         valueReplacement makes of it (null values stay null); the header itself when it has
     *         no value
     */
    static HTTPHeader replaceValues(HTTPHeader header, UnaryOperator<String> valueReplacement) {
        // Stays null until the first value is seen, which is how a header with no values is
        // detected and returned as it is.
        HTTPHeader replaced = null;
        for (String value : header.getValues()) {
            String newValue = value == null ? null : valueReplacement.apply(value);
            if (replaced == null) {
                // The first value goes into the constructor; later values are added to the new
                // header's value list. For values a and b this gives the same name with a' and b'.
                replaced = new HTTPHeader(header.getName(), newValue);
            } else {
                replaced.getValues().add(newValue);
            }
        }
        // Without values there is nothing to replace, so the original header object is kept.
        return replaced == null ? header : replaced;
    }
}
