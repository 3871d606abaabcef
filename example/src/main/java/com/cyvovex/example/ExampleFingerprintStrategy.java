package com.cyvovex.example;

import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * Fingerprint_REQ of the example: the NE tells its vendor, model and version only in its answer
 * to RTRV-NETYPE on a TL1 session. This strategy is meant to extend FingerprintStrategyBase, which
 * gets that session from the agent; the agent base classes are not in the ADK yet, so the strategy
 * has no session of its own and cannot fingerprint anything.
 */
public class ExampleFingerprintStrategy {

    public static final String REQUEST_NAME = "Fingerprint_REQ";
    public static final String FINGERPRINT_COMMAND = "RTRV-NETYPE:::CTAG;";

    /**
     * @throws RequestFailure CONNECTION_DOWN: there is no TL1 session to the NE
     */
    public RawTextResponseData getFingerPrintData() throws RequestFailure {
        throw new RequestFailure(RequestError.CONNECTION_DOWN, REQUEST_NAME + " needs a TL1 session to the NE to send "
                + FINGERPRINT_COMMAND + " on interface " + ExampleNEInterfaceListCapability.TL1_INTERFACE);
    }
}
