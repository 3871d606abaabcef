/*
 * Returns maintenance endpoint information for one inventory entity as raw text. The entity id
 * from the request's InventoryId is passed to the subclass-supplied TWCMaintenanceEndpointService.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryRetrieveRequestArguments;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCRetrieveMaintenanceEndpointInfoRequestHandlerBase extends AgentBaseStrategy<InventoryRetrieveRequestArguments, RawTextResponseData> {

    @Override
    protected RawTextResponseData handleRequest(InventoryRetrieveRequestArguments args) throws RequestFailure {
        final TWCMaintenanceEndpointService requestHandler = getRequestHandler();
        // Only the entity id of the InventoryId is passed on; the string that comes back is placed
        // in the response as is.
        final String miscellaneousServiceInfo = requestHandler.retrieveMaintenanceEndpointInfo(args.getInventoryId().getEntityId());

        return new RawTextResponseData(miscellaneousServiceInfo);
    }

    /**
     * Supplies the maintenance endpoint service used for each request.
     */
    public abstract TWCMaintenanceEndpointService getRequestHandler();
}
