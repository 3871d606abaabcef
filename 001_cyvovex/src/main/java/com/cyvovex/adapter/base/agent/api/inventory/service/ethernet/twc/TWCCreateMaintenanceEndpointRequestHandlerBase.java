/*
 * Creates a maintenance endpoint through a service the subclass supplies. The service returns a
 * plain string id, and the handler pairs it with a fixed entity type to form the inventory id it
 * returns.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateMaintenanceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCCreateMaintenanceEndpointRequestHandlerBase extends
	AgentBaseStrategy<CreateMaintenanceEndpointRequestArguments, InventoryIdResponseData> {

    @Override
    protected InventoryIdResponseData handleRequest(CreateMaintenanceEndpointRequestArguments args)	throws RequestFailure {
	
	// The handler is used without a null check.
	TWCMaintenanceEndpointService handler= getRequestHandler();
	
	// The service returns only the endpoint's id as a String, with no entity type.
	String mepId = handler.createMaintenanceEndpoint(new TWCCreateMaintenanceEndpointRequestArgsInterpreter(args));
	
	// Every id this handler returns carries this fixed entity type, whatever the request contains.
	String entityType = "MEP-MEP"; 
	return new InventoryIdResponseData(new InventoryId(mepId, entityType));
    }
    
    public abstract TWCMaintenanceEndpointService getRequestHandler();
}
