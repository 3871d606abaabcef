package com.cyvovex.adapter.api.type;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.oss.shared.request.RequestError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Response of an adapter request, carrying one response data object.
 *
 * @param <D> response data type
 */
public interface AdapterResponseInterface<D> extends ResponseInterface {

    String getRequestName();

    /**
     * @return the response data object rebuilt from the response data map
     */
    D getAdapterResponseData();

    void setAdapterResponseData(D responseData);

    Map<String, Object> getAdapterResponseDataAsMap();

    ArrayList<String> getCommandList();

    void addCommandToCommandList(String command);

    void setResponseErrorSummaryString(String errorSummary);

    String getResponseErrorSummaryString();

    void setSuccessToTrue();

    void setSuccessToFalse(String errorSummary);

    void setSuccessToFalse(String errorSummary, RequestError errorCode, Throwable cause);

    /**
     * Logs one protocol command with its response and extra attributes.
     */
    void addLog(String command, String response, Map<String, Object> attributes);
}
