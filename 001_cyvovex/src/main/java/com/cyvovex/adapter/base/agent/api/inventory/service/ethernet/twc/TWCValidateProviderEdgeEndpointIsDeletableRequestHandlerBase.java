/*
 * Checks whether a provider-edge Ethernet endpoint can be deleted. It delegates to the
 * subclass-supplied service and replies with an empty response when the check passes.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCValidateProviderEdgeEndpointIsDeletableRequestHandlerBase extends
        AgentBaseStrategy<InventorySingletonRequestArguments, EmptyResponseData> {

    @Override
    protected EmptyResponseData handleRequest(final InventorySingletonRequestArguments arguments) throws RequestFailure {

        final TWCProviderEdgeEthernetServiceInterface twcEthernetService = getTWCEthernetService();
        // A null service means the adapter has no TWC Ethernet support, so the request fails with
        // OPERATION_FAILED instead of a NullPointerException on the next call.
        if (twcEthernetService == null) {
            throw new RequestFailure(RequestError.OPERATION_FAILED, "Adapter does not support TWC Ethernet services");
        }

        // The full InventoryId from the request is passed unchanged. A RequestFailure thrown here
        // ends the request, so the empty response means the check passed.
        twcEthernetService.validateEthernetServiceEndpointIsDeletable(arguments.getInventoryId());

        return new EmptyResponseData();
    }

    /**
     * May return null when the adapter offers no TWC Ethernet services; handleRequest checks for
     * this case.
     */
    public abstract TWCProviderEdgeEthernetServiceInterface getTWCEthernetService();
}
