/*
 * Turns an incoming IP subnet availability request into response data. handleRequest wraps the raw
 * arguments in an interpreter and gets the command from the subclass through getRequestHandler. It
 * passes the interpreter to the command, then uses the extractor to turn the returned builder into
 * the response.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CheckIPSubnetsAvailabilityRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.CheckIPSubnetsAvailabilityResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCCheckIPSubnetsAvailabilityResponseDataExtractor;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCCheckIPSubnetsAvailabilityRequestHandlerBase extends AgentBaseStrategy<CheckIPSubnetsAvailabilityRequestArguments, CheckIPSubnetsAvailabilityResponseData> {

    /**
     * The steps run in a fixed order: interpret, get the handler, run it, extract. Any
     * RequestFailure from the command passes straight through to the caller.
     */
    @Override
    protected CheckIPSubnetsAvailabilityResponseData handleRequest(CheckIPSubnetsAvailabilityRequestArguments args) throws RequestFailure {
        TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter argsInterpreter = new TWCCheckIPSubnetsAvailabilityRequestArgsInterpreter(args);

        // The command comes from the subclass on every request, so the subclass decides which
        // adapter implementation answers.
        TWCCheckIPSubnetsAvailability handler = getRequestHandler();

        TWCCheckIPSubnetsAvailabilityResponseDataBuilder builder = handler.checkIPSubnetAvailability(argsInterpreter);

        // The extractor, not the builder itself, produces the
        // CheckIPSubnetsAvailabilityResponseData that is returned.
        return TWCCheckIPSubnetsAvailabilityResponseDataExtractor.getResponseData(builder);
    }
    
    public abstract TWCCheckIPSubnetsAvailability getRequestHandler();
}
