package com.cyvovex.adapter.api.shared;

import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestId;

import java.rmi.MarshalledObject;
import java.util.List;

/**
 * Response of a request as seen by the adapter API: success flag, response data list and request
 * log.
 */
public interface ResponseInterface {

    RequestId getId();

    boolean isSuccess();

    void setSuccess(boolean success);

    /**
     * @return the response data list, one map per element
     */
    List getResponseData();

    void setResponseData(List responseData);

    /**
     * Appends the data and log of another response to this one.
     */
    void appendResponse(ResponseInterface response);

    /**
     * Starts a new response data element; addAttribute writes to the last one.
     */
    void newElement();

    void addAttribute(Object attributeName, Object attributeValue);

    /**
     * Appends the log and data of one command's response; a failed command makes this response
     * fail.
     */
    void appendCommandResponse(CommandResponseInterface commandResponse);

    void addLog(String commandName, Boolean success, RequestError errorCode, String errorMsg);

    String getRequestLogString();

    MarshalledObject getCookie();

    void setCookie(MarshalledObject cookie);

    /** Adds the helper's data as a new element. */
    void addDataHelper(com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper dataHelper);

    /** Adds the helper's data as a new element. */
    void addDataHelper(com.cyvovex.oss.shared.api.datahelper.AdapterDataHelper dataHelper);
}
