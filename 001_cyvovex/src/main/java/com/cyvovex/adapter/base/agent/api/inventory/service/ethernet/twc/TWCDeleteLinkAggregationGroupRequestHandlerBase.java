/*
 * Deletes a link aggregation group. It passes the entity id from the request's inventory id to a
 * provisioning service the subclass supplies, and returns an empty response.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCDeleteLinkAggregationGroupRequestHandlerBase extends
	AgentBaseStrategy<DeleteResourceRequestArguments, EmptyResponseData> {

    @Override
    protected EmptyResponseData handleRequest(DeleteResourceRequestArguments args) throws RequestFailure {
        
	TWCLinkAggregationProvisioningService handler= getRequestHandler();
	
	// Only the entity id is passed on. The entity type in the inventory id is not used.
	handler.deleteLinkAggregationGroup(args.getInventoryId().getEntityId());	
	
	// Reaching this line means the service call returned without throwing, and nothing more is
	// reported.
	return new EmptyResponseData();
    }
    
    public abstract TWCLinkAggregationProvisioningService getRequestHandler();
}
