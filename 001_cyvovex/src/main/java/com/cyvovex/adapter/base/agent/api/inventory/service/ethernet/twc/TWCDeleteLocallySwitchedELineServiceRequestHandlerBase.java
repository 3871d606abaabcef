/*
 * Deletes a locally switched E-Line service by passing both inventory ids to the TWC provider-edge
 * Ethernet service. It returns an empty response. Like the create handler, it declares its own
 * abstract service getter, and a null service fails with OPERATION_FAILED.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryDualIdRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCDeleteLocallySwitchedELineServiceRequestHandlerBase extends AgentBaseStrategy<InventoryDualIdRequestArguments, EmptyResponseData> {

    @Override
    protected EmptyResponseData handleRequest(InventoryDualIdRequestArguments args) throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC PE Ethernet services");
        }

        // The first and second ids are passed in the same order they held in the create response's
        // pair.
        ethernetHandler.deleteLocallySwitchedELineService(args.getFirstInventoryId(), args.getSecondInventoryId());
        return new EmptyResponseData();
    }
    
    /**
     * A null return from this getter means the adapter does not support PE Ethernet services.
     */
    abstract public TWCProviderEdgeEthernetServiceInterface getTWCEthernetService();
}
