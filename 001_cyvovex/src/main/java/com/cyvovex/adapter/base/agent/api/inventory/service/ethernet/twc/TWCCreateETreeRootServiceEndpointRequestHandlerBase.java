/*
 * Creates an E-Tree root service endpoint through the TWC provider-edge Ethernet service and
 * returns the new endpoint's inventory id. It shares its argument and interpreter types with the
 * leaf and E-LAN handlers. It differs only in the interpreter flag and the service method it
 * calls.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateVPLSBasedServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCCreateETreeRootServiceEndpointRequestHandlerBase extends TWCProviderEdgeBaseEthernetServiceRequestHandlerBase<CreateVPLSBasedServiceEndpointRequestArguments> {

    @Override
    protected InventoryIdResponseData handleRequest(CreateVPLSBasedServiceEndpointRequestArguments args) throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
        // A null service means PE Ethernet is unsupported, and the request fails with
        // OPERATION_FAILED before any interpretation.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC PE Ethernet services");
        }

        // Of the three VPLS-based endpoint handlers, this is the only one that passes true to the
        // interpreter. The leaf and E-LAN handlers pass false.
        TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter argsInterpreter = new TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter(args, true);

        InventoryId id = ethernetHandler.createETreeRootServiceEndpoint(argsInterpreter);
        return new InventoryIdResponseData(id);
    }
}
