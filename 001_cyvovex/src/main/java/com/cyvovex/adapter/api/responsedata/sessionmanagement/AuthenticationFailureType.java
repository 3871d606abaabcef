package com.cyvovex.adapter.api.responsedata.sessionmanagement;

/**
 * Why a login to the NE failed.
 */
public enum AuthenticationFailureType {
    CONNECTION_REFUSED,
    DESTINATION_UNREACHABLE,
    INVALID_CREDENTIALS,
    INVALID_SESSION_ADDRESS,
    SERVICE_UNAVAILABLE,
    TIMEOUT,
    OTHER_ERROR,
    UNKNOWN_ERROR;
}
