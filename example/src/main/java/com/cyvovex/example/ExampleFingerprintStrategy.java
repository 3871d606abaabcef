package com.cyvovex.example;

import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.base.agent.api.associationmgmt.FingerprintStrategyBase;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.base.TL1Command;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * Fingerprint_REQ of the example: the NE tells its vendor, model and version in its answer to
 * RTRV-NETYPE on the TL1 session of the request, as the first quoted row, e.g.
 * "\"Example,ExampleNE,1.2\"". Outside a request (no NE) there is no session, and it fails.
 */
public class ExampleFingerprintStrategy extends FingerprintStrategyBase {

    public static final String REQUEST_NAME = FINGERPRINT_REQUEST;
    public static final String FINGERPRINT_COMMAND = "RTRV-NETYPE:::CTAG;";

    /**
     * @throws RequestFailure CONNECTION_DOWN outside a request; OPERATION_FAILED when the NE's
     *                        answer names no vendor, model and version
     */
    @Override
    public FingerprintResponseData getFingerPrintData() throws RequestFailure {
        if (getAdapterInterface() == null) {
            throw new RequestFailure(RequestError.CONNECTION_DOWN, REQUEST_NAME + " needs a TL1 session to the NE to send "
                    + FINGERPRINT_COMMAND + " on interface " + ExampleNEInterfaceListCapability.TL1_INTERFACE);
        }
        String answer = new TL1Command(this, FINGERPRINT_COMMAND).send();
        for (String line : answer.split("[\r\n]+")) {
            String row = line.trim();
            if (row.startsWith("\"") && row.endsWith("\"") && row.length() > 1) {
                String[] fields = row.substring(1, row.length() - 1).split(",");
                if (fields.length >= 3) {
                    return new FingerprintResponseData(fields[0].trim(), fields[1].trim(), fields[2].trim());
                }
            }
        }
        throw new RequestFailure(REQUEST_NAME + ": no vendor, model and version in the answer to " + FINGERPRINT_COMMAND);
    }
}
