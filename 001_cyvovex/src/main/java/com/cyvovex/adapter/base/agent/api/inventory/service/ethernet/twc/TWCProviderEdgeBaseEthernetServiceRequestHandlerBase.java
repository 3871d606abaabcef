/*
 * Generic base that fixes the response type to InventoryIdResponseData and requires subclasses to
 * supply the provider-edge Ethernet service.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;

public abstract class TWCProviderEdgeBaseEthernetServiceRequestHandlerBase<A extends RequestArguments>
		extends AgentBaseStrategy<A, InventoryIdResponseData> {

	/**
	 * The DIA edit handler treats a null return as unsupported.
	 */
	public abstract TWCProviderEdgeEthernetServiceInterface getTWCEthernetService();
}
