package com.cyvovex.example;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.base.TL1Command;

/**
 * RetrieveNE_REQ of the example: returns the NE's answer to RTRV-NE, sent on the request's TL1
 * session, as raw text.
 */
public class ExampleRetrieveStrategy extends AgentBaseStrategy<EmptyArguments, RawTextResponseData> {

    public static final String REQUEST_NAME = "RetrieveNE_REQ";
    public static final String RETRIEVE_COMMAND = "RTRV-NE:::CTAG;";

    @Override
    protected RawTextResponseData handleRequest(EmptyArguments arguments) throws RequestFailure {
        return new RawTextResponseData(new TL1Command(this, RETRIEVE_COMMAND).send());
    }
}
