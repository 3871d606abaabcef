/*
 * Creates a regular E-Line service endpoint through the TWC provider-edge Ethernet service and
 * returns the new endpoint's inventory id. It fails with OPERATION_FAILED when the adapter
 * supplies no such service.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateRegularELineServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateRegularELineServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCCreateRegularELineServiceEndpointRequestHandlerBase extends TWCProviderEdgeBaseEthernetServiceRequestHandlerBase<CreateRegularELineServiceEndpointRequestArguments> {
    @Override
    protected InventoryIdResponseData handleRequest(CreateRegularELineServiceEndpointRequestArguments args) throws RequestFailure {
        TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();

        // This handler uses a provider-edge service, but its message leaves out the PE qualifier
        // that the DIA, E-LAN and E-Tree handlers use. Callers matching on the message text see a
        // different string here.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }

        // The interpreter takes only the arguments, with no extra flag, unlike the VPLS-based
        // endpoint interpreter.
        TWCCreateRegularELineServiceEndpointRequestArgsInterpreter serviceInterpreter = new TWCCreateRegularELineServiceEndpointRequestArgsInterpreter(args);

        InventoryId id = ethernetHandler.createRegularELineServiceEndpoint(serviceInterpreter);
        return new InventoryIdResponseData(id);
    }
}
