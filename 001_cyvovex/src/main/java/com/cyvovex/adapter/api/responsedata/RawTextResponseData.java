package com.cyvovex.adapter.api.responsedata;

/**
 * Response data made of one free text, as the NE printed it.
 */
public class RawTextResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String RAW_TEXT = "rawText";

    public RawTextResponseData() {
        super();
    }

    public RawTextResponseData(String rawText) {
        super();
        put(RAW_TEXT, rawText);
    }

    /**
     * Any text, including none, is valid.
     */
    @Override
    public void validateData() {
    }
}
