package com.cyvovex.adapter.api.requestdescriptor;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Base of the request descriptors: each subclass fixes the request name and the response data
 * type of one request.
 *
 * @param <A> request arguments type
 * @param <D> response data type
 */
public class RequestDescriptor<A extends RequestArguments, D extends ResponseData> implements RequestDescriptorInterface<A, D>, Serializable {

    private static final long serialVersionUID = 1L;

    private final String requestName;
    /**
     * Set by every subclass; nothing in the ADK reads it yet.
     */
    private final boolean flag;
    private final A requestArguments;
    /**
     * An empty object of the response data type the request returns.
     */
    private final D responseDataPrototype;

    /**
     * @param requestName name of the request, as in the adapter's request profiles
     * @param flag value each descriptor sets for its request
     * @param requestArguments arguments of the request
     * @param responseDataPrototype empty response data of the type the request returns
     * @throws IllegalArgumentException if requestName is null
     */
    public RequestDescriptor(String requestName, boolean flag, A requestArguments, D responseDataPrototype) {
        Validate.notNull(requestName, "requestName is null");
        this.requestName = requestName;
        this.flag = flag;
        this.requestArguments = requestArguments;
        this.responseDataPrototype = responseDataPrototype;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public A getRequestArguments() {
        return requestArguments;
    }

    /**
     * @return the empty response data of the type the request returns
     */
    public D getResponseDataPrototype() {
        return responseDataPrototype;
    }
}
