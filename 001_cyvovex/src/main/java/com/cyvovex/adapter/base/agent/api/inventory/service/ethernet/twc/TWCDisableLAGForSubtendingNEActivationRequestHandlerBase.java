/*
 * Wraps the request arguments in an interpreter and asks the subclass's TWCLAGActionForActivation
 * command to disable the LAG, then returns an empty response.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCLAGActionForActivationRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.LAGActionForActivationRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCDisableLAGForSubtendingNEActivationRequestHandlerBase extends
        AgentBaseStrategy<LAGActionForActivationRequestArguments, EmptyResponseData> {
    @Override
    protected EmptyResponseData handleRequest(
            LAGActionForActivationRequestArguments args) throws RequestFailure {
        // The interpreter is built before the handler is fetched, so it is created even when the
        // command later rejects the request.
        TWCLAGActionForActivationRequestArgsInterpreter argsInterpreter = new TWCLAGActionForActivationRequestArgsInterpreter(
                args);
       TWCLAGActionForActivation handler = getRequestHandler();
       // TWCLAGActionForActivation's default disableLAG always throws OPERATION_FAILED. The
       // request succeeds only if the returned command overrides it.
       handler.disableLAG(argsInterpreter);
        return new EmptyResponseData();
    }

    /**
     * There is no null check; a null return would throw NullPointerException.
     */
    public abstract TWCLAGActionForActivation getRequestHandler();
}
