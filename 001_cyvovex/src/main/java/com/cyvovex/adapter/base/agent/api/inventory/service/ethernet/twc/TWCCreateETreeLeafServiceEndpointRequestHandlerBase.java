/*
 * Creates an E-Tree leaf service endpoint through the TWC provider-edge Ethernet service. It uses
 * the same VPLS-based argument type and interpreter as the E-LAN and E-Tree root handlers, then
 * returns the inventory id the service gives back. If no service is available, the request fails
 * with OPERATION_FAILED.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateVPLSBasedServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCCreateETreeLeafServiceEndpointRequestHandlerBase extends TWCProviderEdgeBaseEthernetServiceRequestHandlerBase<CreateVPLSBasedServiceEndpointRequestArguments> {

    @Override
    protected InventoryIdResponseData handleRequest(CreateVPLSBasedServiceEndpointRequestArguments args) throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC PE Ethernet services");
        }

        // The flag is false here, the same value the E-LAN handler passes. The root handler passes
        // true, so changing this value makes the interpreter treat a leaf request the way it
        // treats a root one.
        TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter argsInterpreter = new TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter(args, false);

        // The id from the service is wrapped unchanged in an InventoryIdResponseData.
        InventoryId id = ethernetHandler.createETreeLeafServiceEndpoint(argsInterpreter);
        return new InventoryIdResponseData(id);
    }
}
