/*
 * Creates an Ethernet service endpoint on a UNI through the TWC non-provider-edge Ethernet
 * service. It mirrors the NNI handler and differs only in the argument type, the interpreter and
 * the service method. It returns the created endpoint's inventory id, or fails with
 * OPERATION_FAILED when no service is supplied.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnUNIRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCCreateNonProviderEdgeEthernetServiceEndpointOnUNIRequestHandlerBase extends TWCNonProviderEdgeBaseEthernetServiceRequestHandlerBase<CreateEthernetServiceEndpointOnUNIRequestArguments, InventoryIdResponseData> {

    @Override
    protected InventoryIdResponseData handleRequest(CreateEthernetServiceEndpointOnUNIRequestArguments args) throws RequestFailure {
        TWCNonProviderEdgeEthernetServiceInterface ethernetHandler = getTWCNonProviderEdgeEthernetService();
        // The check runs before the interpreter is built, so an unsupported adapter fails without
        // any argument processing.
        if (ethernetHandler == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }

        TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter argsInterpreter = new TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter(args);

        // The inventory id comes only from the service. Nothing in the arguments is copied into
        // the response.
        InventoryId id = ethernetHandler.createEthernetServiceEndpointOnUNI(argsInterpreter);
        return new InventoryIdResponseData(id);
    }
}
