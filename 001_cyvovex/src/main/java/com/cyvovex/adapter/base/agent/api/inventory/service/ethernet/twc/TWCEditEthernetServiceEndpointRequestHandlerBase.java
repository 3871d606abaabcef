/*
 * Edits a provider-edge Ethernet service endpoint. It gets the service from the subclass, fails if
 * there is none, wraps the arguments in the provider-edge edit interpreter, and returns the
 * inventory id that the service produces.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditPEEthernetServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * It extends AgentBaseStrategy directly instead of the provider-edge handler base, so it declares
 * getTWCEthernetService itself below.
 */
public abstract class TWCEditEthernetServiceEndpointRequestHandlerBase
	extends AgentBaseStrategy<EditEthernetServiceEndpointRequestArguments, InventoryIdResponseData>{

	@Override
	protected InventoryIdResponseData handleRequest(EditEthernetServiceEndpointRequestArguments args)
			throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();

        // A null service turns into a RequestFailure with OPERATION_FAILED, which callers see as
        // an unsupported operation.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }
		// The PE edit interpreter is used here; the non-provider-edge handler wraps the same
		// argument type in a different interpreter.
		TWCEditPEEthernetServiceEndpointRequestArgsInterpreter argsInterpreter = new TWCEditPEEthernetServiceEndpointRequestArgsInterpreter(args);
		InventoryId id = ethernetHandler.editEthernetServiceEndpoint(argsInterpreter);
        // The response holds the id that editEthernetServiceEndpoint returns, which may differ
        // from the id in the request.
        return new InventoryIdResponseData(id);
	}

    /**
     * A null return is allowed and handled above.
     */
    public abstract TWCProviderEdgeEthernetServiceInterface getTWCEthernetService();
}
