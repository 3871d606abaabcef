package com.cyvovex.adapter.api.requestdescriptor.sessionmanagement;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;

/**
 * The request that asks an NE who it is: vendor, model and software version.
 */
public class FingerprintRequestDescriptor extends RequestDescriptor<EmptyArguments, FingerprintResponseData> {

    private static final long serialVersionUID = 1L;

    /**
     * Request name constant for JSON like data representation.
     */
    public static final String REQUEST_NAME = "Fingerprint_REQ";

    public FingerprintRequestDescriptor(EmptyArguments arguments) {
        // The prototype is empty: vendor, model and version unset.
        super(REQUEST_NAME, false, arguments, new FingerprintResponseData(null, null, null));
    }
}
