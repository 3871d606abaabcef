package com.cyvovex.adapter.api.type;

import com.cyvovex.adapter.api.AdapterDataFactory;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.util.CollectionFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for holding the data for the adapter response.
 *
 * @param <D> response data type
 */
@Deprecated
public class AdapterResponse<D extends ResponseDataInterface> extends Response implements AdapterResponseInterface<D> {

    private static final long serialVersionUID = 1L;

    private String errorSummary;// to hold the summary of the error

    /**
     * Index into the response data list. Only the entry at index 0 is ever read or written.
     */
    private static final int RESPONSEDATA_KEY = 0;// there is only one response expected

    private ArrayList<String> commandList;//the list of commands used to compile the request

    /**
     * A constructor using the superclass
     *
     * @param requestDetailsInterface request details
     */
    public AdapterResponse(AdapterRequestDetailsInterface<? extends RequestArgumentsInterface> requestDetailsInterface) throws IllegalArgumentException {
        super(requestDetailsInterface);
    }

    public AdapterResponse(AdapterRequestInterface<? extends RequestArgumentsInterface> request) {
        super((Request) request);
    }

    /**
     * @param response response to copy
     */
    public AdapterResponse(Response response) {
        super(response);
    }

    /**
     * @param errorSummary summary of the error
     */
    @Override
    public void setResponseErrorSummaryString(String errorSummary) {
        this.errorSummary = errorSummary;

    }

    /*
    * Returns the errorSummary that explains the reason for the error.
    * 1. return the error explicitly set by the adapter.
    * 2. return the error summary from the request log.
    */
    @Override
    public String getResponseErrorSummaryString() {
        // A summary set explicitly, for example through setSuccessToFalse, takes precedence. The
        // request log is consulted only when none was set.
        if (errorSummary == null) {
            return getErrorSummaryFromRequestLog();
        }
        return errorSummary;
    }

    /**
     * returns the response data object built from the response data map.
     *
     * @return response data
     */
    @Override
    public D getAdapterResponseData() {
        Map<String, Object> responsedataMap = this.getAdapterResponseDataAsMap();
        // Unchecked cast. Because of erasure, a data object that does not match D fails with
        // ClassCastException where the caller uses it, not here.
        return (D) AdapterDataFactory.createAdapterDataObject(responsedataMap);
    }

    /**
     * Retrieves the command list
     *
     * @return command list
     */
    @Override
    public ArrayList<String> getCommandList() {
        // Created lazily so callers never get null. The live list is returned, so additions
        // through it persist.
        if (commandList == null) {
            commandList = new ArrayList<>();
        }
        return commandList;
    }

    /**
     * Adds a command to the command list.
     *
     * @param aCommand command to add
     */
    @Override
    public void addCommandToCommandList(String aCommand) {
        // Null and empty commands are silently ignored.
        if (aCommand != null && !aCommand.equals("")) {
            this.getCommandList().add(aCommand);
        }
    }

    /**
     * Retrieves the response data as a map
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getAdapterResponseDataAsMap() {
        List responses = super.getResponseData();
        Map<String, Object> responsedataMap = null;
        if (responses != null && !responses.isEmpty()) {
            // The entry at index 0 must be a Map. When the list is null or empty, a new empty map
            // is returned but not stored, so changes to it do not reach the response.
            responsedataMap = (Map<String, Object>)responses.get(RESPONSEDATA_KEY);
        } else {
            responsedataMap = new HashMap<String, Object>();
        }
        return responsedataMap;
    }

    /*
 * sets the response data
 */
    @Override
    public void setAdapterResponseData(D responseData) {
        List responses = super.getResponseData();
        // add(index, ...) inserts at the front and shifts earlier entries back. After two calls
        // the newest map is at index 0, and only that one is read back. responseData must not be
        // null.
        responses.add(RESPONSEDATA_KEY, responseData.getResponseDataMap());
        super.setResponseData(responses);
    }

    /**
     * Sets successful to false and stores the given error summary.
     */
    @Override
    public void setSuccessToFalse(String errorSummary) {
        super.setSuccess(false);
        setResponseErrorSummaryString(errorSummary);
    }

    /**
     * Sets successful to false and logs the given errorcode and throwable.
     *
     * @param errorSummary summary of the error
     * @param errorcode error code
     * @param t cause
     */
    @Override
    public void setSuccessToFalse(String errorSummary, RequestError errorcode, Throwable t) {
        // The summary is stored first; the log entry then records success as false together with
        // the error code and cause.
        setSuccessToFalse(errorSummary);
        addLog(getRequestName(), Boolean.valueOf(false), errorcode, t);
    }

    /**
     * Sets successful to true.
     */
    @Override
    public void setSuccessToTrue() {
        super.setSuccess(true);
    }

    private void addLog(String requestname, Boolean success, RequestError errorCode, Throwable t) {
        this.getRequestLog().log(requestname, success, errorCode, t);
    }

    /**
     * @param command protocol command
     * @param response protocol response
     * @param attribs log attributes
     */
    @Override
    public void addLog(String command, String response, Map<String, Object> attribs) {

        // create new attributes holder
        if (attribs == null) {
            // A caller-supplied map is changed in place. The "protocolCommand" and
            // "protocolResponse" entries overwrite any existing values.
            attribs = CollectionFactory.newHashMap();
        }
        // Add the command and response to the attributes.
        attribs.put("protocolCommand", command);
        attribs.put("protocolResponse", response);
        getRequestLog().setCurrentLogItem(command);
        getRequestLog().log(attribs);
    }

}
