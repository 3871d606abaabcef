/*
 * Handles a LAG-action-for-activation request by wrapping its arguments in a TWC interpreter and
 * passing it to reenableLAG on the handler the subclass supplies. It then replies with an empty
 * response.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCLAGActionForActivationRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.LAGActionForActivationRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCReenableLAGForSubtendingNEActivationRequestHandlerBase extends
        AgentBaseStrategy<LAGActionForActivationRequestArguments, EmptyResponseData> {
    
    @Override
    protected EmptyResponseData handleRequest(LAGActionForActivationRequestArguments args) throws RequestFailure {
    	// A new interpreter is built for each request from the raw arguments.
    	TWCLAGActionForActivationRequestArgsInterpreter argsInterpreter = new TWCLAGActionForActivationRequestArgsInterpreter(args);
        final TWCLAGActionForActivation requestHandler = getRequestHandler();
        // A RequestFailure from reenableLAG leaves handleRequest at once, so the empty response is
        // sent only when this call returns normally.
        requestHandler.reenableLAG(argsInterpreter);

        return new EmptyResponseData();
    }

    /**
     * Supplies the object that does the LAG work; it is fetched once for each request.
     */
    public abstract TWCLAGActionForActivation getRequestHandler();
}
