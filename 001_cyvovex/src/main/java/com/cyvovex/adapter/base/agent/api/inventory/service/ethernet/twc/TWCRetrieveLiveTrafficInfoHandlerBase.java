/*
 * Returns live traffic information for one inventory entity as raw text. The entity id is taken
 * from the request's InventoryId and passed to the subclass-supplied TWCLiveTrafficInfoService.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryRetrieveRequestArguments;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCRetrieveLiveTrafficInfoHandlerBase extends AgentBaseStrategy<InventoryRetrieveRequestArguments, RawTextResponseData> {

    @Override
    protected RawTextResponseData handleRequest(InventoryRetrieveRequestArguments args) throws RequestFailure {
        final TWCLiveTrafficInfoService requestHandler = getRequestHandler();
        // Only the entity id part of the InventoryId is passed on; the returned string goes into
        // the response as is.
        final String liveTrafficInfo = requestHandler.retrieveLiveTrafficInfo(args.getInventoryId().getEntityId());

        return new RawTextResponseData(liveTrafficInfo);
    }

    /**
     * Supplies the service queried for each request.
     */
    public abstract TWCLiveTrafficInfoService getRequestHandler();
}
