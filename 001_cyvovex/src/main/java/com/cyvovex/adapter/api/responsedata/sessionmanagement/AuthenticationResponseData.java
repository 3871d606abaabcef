package com.cyvovex.adapter.api.responsedata.sessionmanagement;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

/**
 * Outcome of a login to the NE. It starts as a success; a failure records the reason and its
 * type, which the strategy turns into the request error.
 */
public class AuthenticationResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String SUCCESS = "success";
    protected static final String AUTHENTICATION_ERROR = "authenticationError";
    protected static final String AUTHENTICATION_FAILURE_TYPE = "authenticationFailureType";

    public AuthenticationResponseData() {
        super();
        put(SUCCESS, Boolean.TRUE);
    }

    /**
     * @param errorMessage why the login failed
     * @param failureType kind of failure; stored by constant name
     */
    public void setAuthenticationSuccessToFalse(String errorMessage, AuthenticationFailureType failureType) {
        put(SUCCESS, Boolean.FALSE);
        put(AUTHENTICATION_ERROR, errorMessage);
        put(AUTHENTICATION_FAILURE_TYPE, failureType == null ? null : failureType.name());
    }

    public boolean isSuccess() {
        return get(SUCCESS, Boolean.TRUE);
    }

    /**
     * @return null while the login counts as a success
     */
    public AuthenticationFailureType getAuthenticationFailureType() {
        String failureType = get(AUTHENTICATION_FAILURE_TYPE);
        return failureType == null ? null : AuthenticationFailureType.valueOf(failureType);
    }

    public String getAuthenticationError() {
        return get(AUTHENTICATION_ERROR);
    }

    /**
     * @throws InvalidDataException when a failure has no failure type
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (!isSuccess() && get(AUTHENTICATION_FAILURE_TYPE) == null) {
            throw new InvalidDataException("Failed authentication without a failure type: " + getAuthenticationError());
        }
    }
}
