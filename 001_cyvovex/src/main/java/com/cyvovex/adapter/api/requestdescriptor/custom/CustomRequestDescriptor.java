package com.cyvovex.adapter.api.requestdescriptor.custom;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.ResponseData;

/**
 * Base of the descriptors of an adapter's own requests, which the ADK does not define.
 *
 * @param <A> request arguments type
 * @param <D> response data type
 */
public abstract class CustomRequestDescriptor<A extends RequestArguments, D extends ResponseData> extends RequestDescriptor<A, D> {

    private static final long serialVersionUID = 1L;

    protected CustomRequestDescriptor(String requestName, boolean flag, A requestArguments, D responseDataPrototype) {
        super(requestName, flag, requestArguments, responseDataPrototype);
    }
}
