package com.cyvovex.adapter.api.responsedata;

/**
 * Response data of a request that returns nothing but its success.
 */
public class EmptyResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    public EmptyResponseData() {
        super();
    }

    /**
     * Nothing to validate.
     */
    @Override
    public void validateData() {
    }
}
