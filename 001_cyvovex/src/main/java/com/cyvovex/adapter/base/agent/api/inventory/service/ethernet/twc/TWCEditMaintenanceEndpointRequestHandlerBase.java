/*
 * Edits a maintenance endpoint through the subclass's TWCMaintenanceEndpointEditService. It then
 * answers with the inventory id taken unchanged from the request.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditMaintenanceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCEditMaintenanceEndpointRequestHandlerBase extends
		AgentBaseStrategy<EditMaintenanceEndpointRequestArguments, InventoryIdResponseData> {

	@Override
	protected InventoryIdResponseData handleRequest(EditMaintenanceEndpointRequestArguments args)
			throws RequestFailure {
		TWCMaintenanceEndpointEditService handler = getRequestHandler();
		// The interpreter is created inline and not kept. Any RequestFailure from the service
		// propagates and skips the response.
		handler.editMaintenanceEndpoint(new TWCEditMaintenanceEndpointRequestArgsInterpreter(args));
		// The service returns void, so the request's id is echoed. A null id in the request yields
		// a response holding null.
		return new InventoryIdResponseData(args.getInventoryId());
	}

	public abstract TWCMaintenanceEndpointEditService getRequestHandler();
}
