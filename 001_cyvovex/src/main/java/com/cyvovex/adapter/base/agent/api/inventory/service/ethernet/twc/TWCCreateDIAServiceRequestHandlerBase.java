/*
 * Handles a create-DIA-service request by handing the interpreted arguments to the TWC
 * provider-edge Ethernet service. It returns the new service's inventory id. If the adapter
 * supplies no such service, the request fails with OPERATION_FAILED.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateDIAServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateDIAServiceRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * The parent class fixes the argument type here and returns InventoryIdResponseData.
 */
public abstract class TWCCreateDIAServiceRequestHandlerBase extends TWCProviderEdgeBaseEthernetServiceRequestHandlerBase<CreateDIAServiceRequestArguments> {

    @Override
    protected InventoryIdResponseData handleRequest(CreateDIAServiceRequestArguments args) throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
        // A null service means the adapter does not offer PE Ethernet services, so the request
        // fails without building an interpreter.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC PE Ethernet services");
        }

        TWCCreateDIAServiceRequestArgsInterpreter argsInterpreter = new TWCCreateDIAServiceRequestArgsInterpreter(args);

        // The id from the service is wrapped unchanged in the response.
        InventoryId id = ethernetHandler.createDIAService(argsInterpreter);
        return new InventoryIdResponseData(id);
    }
}
