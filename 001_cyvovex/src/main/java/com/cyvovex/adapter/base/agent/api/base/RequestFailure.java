package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * Thrown by a strategy when its request cannot be carried out. AgentBaseStrategy turns it into a
 * failed response with the request error and message it carries.
 */
public class RequestFailure extends Exception {

    private static final long serialVersionUID = 1L;

    private final RequestError requestError;

    /**
     * Log text reported instead of the message when set; null here, set by subclasses.
     */
    protected String errorLog = null;

    /**
     * Response data to return despite the failure; null here, set by subclasses.
     */
    protected ResponseData responseData = null;

    /**
     * Fails with RequestError.OPERATION_FAILED.
     */
    public RequestFailure(String message) {
        this(RequestError.OPERATION_FAILED, message);
    }

    public RequestFailure(RequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }

    public RequestError getRequestError() {
        return requestError;
    }

    public String getErrorLog() {
        return errorLog;
    }

    public ResponseData getResponseData() {
        return responseData;
    }
}
