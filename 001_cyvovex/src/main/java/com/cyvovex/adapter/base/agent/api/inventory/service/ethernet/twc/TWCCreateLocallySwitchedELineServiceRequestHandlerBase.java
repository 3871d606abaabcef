/*
 * Creates a locally switched E-Line service. The service hands back a pair of inventory ids, and
 * both go into a DualInventoryIdResponseData. The handler declares its own abstract
 * getTWCEthernetService. A null return from it makes the request fail with OPERATION_FAILED before
 * the arguments are interpreted.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLocallySwitchedELineServiceRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.DualInventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.util.Pair;

/**
 * It extends AgentBaseStrategy directly because it returns two ids, not the single-id response of
 * the PE base class.
 */
public abstract class TWCCreateLocallySwitchedELineServiceRequestHandlerBase extends AgentBaseStrategy<CreateLocallySwitchedELineServiceRequestArguments, DualInventoryIdResponseData> {

    @Override
    protected DualInventoryIdResponseData handleRequest(CreateLocallySwitchedELineServiceRequestArguments args) throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC PE Ethernet services");
        }

        TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter argsInterpreter = new TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter(args);

        // The pair's order is kept in the response: first goes to first and second to second. The
        // delete handler takes its two ids in the same first and second positions.
        Pair<InventoryId, InventoryId> ids = ethernetHandler.createLocallySwitchedELineService(argsInterpreter);

        return new DualInventoryIdResponseData(ids.getFirst(), ids.getSecond());
    }
    
    /**
     * Returning null here tells handleRequest that the adapter has no PE Ethernet support.
     */
    abstract public TWCProviderEdgeEthernetServiceInterface getTWCEthernetService();
}
