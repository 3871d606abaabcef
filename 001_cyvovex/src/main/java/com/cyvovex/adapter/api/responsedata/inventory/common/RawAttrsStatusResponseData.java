package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.responsedata.ResponseData;

/**
 * Outcome of a raw-attribute operation: a status and, when it failed, the reason. A false status
 * makes the request fail with that reason.
 */
public class RawAttrsStatusResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String STATUS = "status";
    protected static final String ERROR_MSG = "errorMsg";

    /**
     * For rebuilding from a data map only.
     */
    private RawAttrsStatusResponseData() {
        super();
    }

    /**
     * @param status true when the operation succeeded
     * @param errorMsg why it failed; null on success
     */
    public RawAttrsStatusResponseData(boolean status, String errorMsg) {
        super();
        put(STATUS, status);
        put(ERROR_MSG, errorMsg);
    }

    /**
     * An unset status counts as failed.
     */
    public boolean getStatus() {
        return get(STATUS, Boolean.FALSE);
    }

    public String getErrorMsg() {
        return get(ERROR_MSG);
    }

    /**
     * Any status is valid.
     */
    @Override
    public void validateData() {
    }
}
