package com.cyvovex.adapter.base.agent.api.base;

/**
 * A RequestFailure for a command the NE answered with an error; it fails with
 * RequestError.OPERATION_FAILED.
 */
public class NERespondErrorFailure extends RequestFailure {

    private static final long serialVersionUID = 1L;

    public NERespondErrorFailure(String message) {
        super(message);
    }
}
