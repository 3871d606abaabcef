/*
 * Edits a non-provider-edge Ethernet service endpoint. It uses the service from the inherited
 * getTWCNonProviderEdgeEthernetService, fails when the adapter provides none, wraps the arguments
 * in the non-PE edit interpreter, and returns the inventory id that the service gives back.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCEditNonProviderEdgeEthernetServiceRequestHandlerBase
        extends
        TWCNonProviderEdgeBaseEthernetServiceRequestHandlerBase<EditEthernetServiceEndpointRequestArguments, InventoryIdResponseData> {

    @Override
    protected InventoryIdResponseData handleRequest(EditEthernetServiceEndpointRequestArguments args)
            throws RequestFailure {
        // The getter is declared abstract on
        // TWCNonProviderEdgeBaseEthernetServiceRequestHandlerBase, so every concrete subclass must
        // implement it.
        TWCNonProviderEdgeEthernetServiceInterface ethernetHandler = getTWCNonProviderEdgeEthernetService();

        // The failure message is the same as in the non-provider-edge delete handler.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }
        // Same argument type as the provider-edge edit handler, but a different interpreter class,
        // so the two paths read the request separately.
        TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter argsInterpreter = new TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter(
                args);
        InventoryId id = ethernetHandler.editEthernetServiceEndpoint(argsInterpreter);
        // The id comes from the service rather than the request, so a changed or null id flows
        // straight into the response.
        return new InventoryIdResponseData(id);
    }

}
