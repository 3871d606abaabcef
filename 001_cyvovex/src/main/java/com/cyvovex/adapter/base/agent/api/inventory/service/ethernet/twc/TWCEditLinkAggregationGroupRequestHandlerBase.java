/*
 * Edits a link aggregation group by passing an interpreter over the request to the subclass's
 * provisioning service. It then echoes the request's own inventory id back.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditLinkAggregationGroupRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCEditLinkAggregationGroupRequestHandlerBase extends AgentBaseStrategy<
		EditLinkAggregationGroupRequestArguments, InventoryIdResponseData> {

	@Override
	protected InventoryIdResponseData handleRequest(EditLinkAggregationGroupRequestArguments args)
			throws RequestFailure {
		TWCLinkAggregationProvisioningService handler = getRequestHandler();
		// There is no null check on the handler, unlike the Ethernet handlers, so a null return
		// throws NullPointerException.
		handler.editLinkAggregationGroup(new TWCEditLinkAggregationGroupRequestArgsInterpreter(args));
		// editLinkAggregationGroup returns nothing, so the response reuses the id from the request
		// arguments.
		return new InventoryIdResponseData(args.getInventoryId());
	}

	public abstract TWCLinkAggregationProvisioningService getRequestHandler();
}
