/*
 * Deletes an Ethernet service endpoint through the service interface that the subclass returns
 * from the inherited getTWCNonProviderEdgeEthernetService. If there is no service, the request
 * fails.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCDeleteNonProviderEdgeEthernetServiceRequestHandlerBase
        extends TWCNonProviderEdgeBaseEthernetServiceRequestHandlerBase<DeleteResourceRequestArguments, EmptyResponseData> {
    @Override
    protected EmptyResponseData handleRequest(DeleteResourceRequestArguments args) throws RequestFailure {
        TWCNonProviderEdgeEthernetServiceInterface ethernetHandler = getTWCNonProviderEdgeEthernetService();

        // A null service means the adapter lacks this capability, so the handler reports a request
        // failure instead of throwing a NullPointerException.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }
        // The whole inventory id is passed on, not just its entity id as the maintenance-endpoint
        // delete does.
        ethernetHandler.deleteEthernetServiceEndpoint(args.getInventoryId());
        return new EmptyResponseData();
    }
}
