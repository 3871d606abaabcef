/*
 * Generic base for non-provider-edge Ethernet handlers. It adds only the abstract service getter
 * that the delete and edit handlers call and check for null.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;

public abstract class TWCNonProviderEdgeBaseEthernetServiceRequestHandlerBase<A extends RequestArguments, D extends ResponseData> extends AgentBaseStrategy<A, D> {

	/**
	 * Returning null marks the service as unsupported.
	 */
	public abstract TWCNonProviderEdgeEthernetServiceInterface getTWCNonProviderEdgeEthernetService();

	
}
