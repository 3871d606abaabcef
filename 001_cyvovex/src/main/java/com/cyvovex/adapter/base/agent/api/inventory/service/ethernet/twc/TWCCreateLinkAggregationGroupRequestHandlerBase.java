/*
 * Creates a link aggregation group through a provisioning service the subclass supplies. The
 * service returns a LAG facility builder. The handler reads the resource id of the first
 * raw-attributes entry in that builder and converts it into the inventory id it returns.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateLinkAggregationGroupRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc.TWCEthernetLAGFacilityBuilder;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

/**
 * It extends AgentBaseStrategy directly rather than the PE Ethernet base, and it gets its service
 * from its own abstract getRequestHandler.
 */
public abstract class TWCCreateLinkAggregationGroupRequestHandlerBase extends
	AgentBaseStrategy<CreateLinkAggregationGroupRequestArguments, InventoryIdResponseData> {

    @Override
    protected InventoryIdResponseData handleRequest(CreateLinkAggregationGroupRequestArguments args)	throws RequestFailure {
	
	// Unlike the Ethernet service handlers, this one does not check the handler for null before
	// using it.
	TWCLinkAggregationProvisioningService handler= getRequestHandler();
	
	TWCEthernetLAGFacilityBuilder lag = handler.createLinkAggregationGroup(new TWCCreateLinkAggregationGroupRequestArgsInterpreter(args));
	
	// Only index 0 is read. An empty list makes List.get throw IndexOutOfBoundsException, and an
	// entry of another type causes a ClassCastException.
	ResourceId id = ((RawAttrsResourceResponseData) lag.getRawAttrsResponseData().get(0)).getResourceId();
	
	// The resource id's entity id and entity type are copied into a new InventoryId. For example,
	// id X of type T becomes InventoryId(X, T).
	return new InventoryIdResponseData(new InventoryId(id.getEntityId(), id.getEntityType()));
    }
    
    public abstract TWCLinkAggregationProvisioningService getRequestHandler();
}
