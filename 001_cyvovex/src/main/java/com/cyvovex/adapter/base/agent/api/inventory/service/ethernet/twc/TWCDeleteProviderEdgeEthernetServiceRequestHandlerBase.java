/*
 * Deletes an Ethernet service endpoint through the provider-edge service interface that the
 * subclass returns. It extends AgentBaseStrategy directly instead of the provider-edge handler
 * base, so it declares its own service getter and can keep the empty response type.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCDeleteProviderEdgeEthernetServiceRequestHandlerBase
        extends AgentBaseStrategy<DeleteResourceRequestArguments, EmptyResponseData> {
    @Override
    protected EmptyResponseData handleRequest(DeleteResourceRequestArguments args)
                                                              throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
        // A subclass returns null to signal that the adapter has no such service. The request then
        // fails with OPERATION_FAILED before the arguments are read.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }
        // The result is void. The response carries no data, so the caller learns of success only
        // because no RequestFailure was thrown.
        ethernetHandler.deleteEthernetServiceEndpoint(args.getInventoryId());
        return new EmptyResponseData();
    }

    /**
     * This getter is separate from the one on
     * TWCProviderEdgeBaseEthernetServiceRequestHandlerBase, because this class does not extend
     * that base.
     */
    public abstract TWCProviderEdgeEthernetServiceInterface getTWCEthernetService();
}
