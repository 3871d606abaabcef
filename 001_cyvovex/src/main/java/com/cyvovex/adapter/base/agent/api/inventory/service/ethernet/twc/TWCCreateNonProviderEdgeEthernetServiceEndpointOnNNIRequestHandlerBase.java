/*
 * Creates an Ethernet service endpoint on an NNI through the TWC non-provider-edge Ethernet
 * service and returns the endpoint's inventory id. If the adapter supplies no such service, the
 * request fails with OPERATION_FAILED.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnNNIRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * The parent takes both the argument type and the response type as type parameters, unlike the PE
 * base, which fixes the response type.
 */
public abstract class TWCCreateNonProviderEdgeEthernetServiceEndpointOnNNIRequestHandlerBase
	extends TWCNonProviderEdgeBaseEthernetServiceRequestHandlerBase<CreateEthernetServiceEndpointOnNNIRequestArguments, InventoryIdResponseData> {

	@Override
	protected InventoryIdResponseData handleRequest(CreateEthernetServiceEndpointOnNNIRequestArguments args) throws RequestFailure {
		TWCNonProviderEdgeEthernetServiceInterface ethernetHandler = getTWCNonProviderEdgeEthernetService();
		// This error message names TWC Ethernet services without the PE qualifier that the
		// provider-edge handlers use.
		if (ethernetHandler == null) {
			throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
		}

		TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter argsInterpreter = new TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter(args);

		// The service's id is wrapped unchanged, so a null id from the service would reach the
		// response as null.
		InventoryId id = ethernetHandler.createEthernetServiceEndpointOnNNI(argsInterpreter);
		return new InventoryIdResponseData(id);
	}
}
