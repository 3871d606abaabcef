package com.cyvovex.adapter.api.requestdescriptor.inventory.common;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

/**
 * Base of the descriptors of requests that delete one inventory entity. Such a request answers
 * with nothing but its success.
 */
public abstract class AbstractDeleteResourceRequestDescriptor extends RequestDescriptor<DeleteResourceRequestArguments, EmptyResponseData> {

    private static final long serialVersionUID = 1L;

    protected AbstractDeleteResourceRequestDescriptor(String requestName, boolean flag, DeleteResourceRequestArguments requestArguments) {
        super(requestName, flag, requestArguments, new EmptyResponseData());
    }
}
