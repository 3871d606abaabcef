/*
 * Deletes a maintenance endpoint. It takes the entity id from the request's inventory id and
 * passes it to the TWCMaintenanceEndpointService that the subclass supplies, then answers with an
 * empty response.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCDeleteMaintenanceEndpointRequestHandlerBase
        extends AgentBaseStrategy<DeleteResourceRequestArguments, EmptyResponseData> {
    @Override
    protected EmptyResponseData handleRequest(DeleteResourceRequestArguments args)
            throws RequestFailure {
        TWCMaintenanceEndpointService handler = getRequestHandler();
        // A null inventory id in the request causes a NullPointerException here, before the
        // service is called.
        handler.deleteMaintenanceEndpoint(args.getInventoryId().getEntityId());
        return new EmptyResponseData();
    }

    /**
     * Called on every request. The result is used without a null check, so it must not return
     * null.
     */
    public abstract TWCMaintenanceEndpointService getRequestHandler();
}
