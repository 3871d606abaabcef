package com.cyvovex.example;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * RetrieveNE_REQ of the example: returns the NE's answer to RTRV-NE as raw text. Like the
 * fingerprint strategy it needs a TL1 session, which a handler gets through TL1Command once that
 * is in the ADK; until then the request fails.
 */
public class ExampleRetrieveStrategy extends AgentBaseStrategy<EmptyArguments, RawTextResponseData> {

    public static final String REQUEST_NAME = "RetrieveNE_REQ";
    public static final String RETRIEVE_COMMAND = "RTRV-NE:::CTAG;";

    /**
     * @throws RequestFailure CONNECTION_DOWN: there is no TL1 session to the NE
     */
    @Override
    protected RawTextResponseData handleRequest(EmptyArguments arguments) throws RequestFailure {
        throw new RequestFailure(RequestError.CONNECTION_DOWN, REQUEST_NAME + " needs a TL1 session to the NE to send " + RETRIEVE_COMMAND);
    }
}
