package com.cyvovex.example;

import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.base.agent.api.associationmgmt.FingerprintStrategyBase;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * Fingerprint_REQ of the example: the NE tells its vendor, model and version only in its answer
 * to RTRV-NETYPE on a TL1 session. FingerprintStrategyBase answers the request with what
 * getFingerPrintData returns; sending a TL1 command from a handler (TL1Command) is not in the ADK
 * yet, so the strategy has no session to ask and cannot fingerprint anything.
 */
public class ExampleFingerprintStrategy extends FingerprintStrategyBase {

    public static final String REQUEST_NAME = FINGERPRINT_REQUEST;
    public static final String FINGERPRINT_COMMAND = "RTRV-NETYPE:::CTAG;";

    /**
     * @throws RequestFailure CONNECTION_DOWN: there is no TL1 session to the NE
     */
    @Override
    public FingerprintResponseData getFingerPrintData() throws RequestFailure {
        throw new RequestFailure(RequestError.CONNECTION_DOWN, REQUEST_NAME + " needs a TL1 session to the NE to send "
                + FINGERPRINT_COMMAND + " on interface " + ExampleNEInterfaceListCapability.TL1_INTERFACE);
    }
}
