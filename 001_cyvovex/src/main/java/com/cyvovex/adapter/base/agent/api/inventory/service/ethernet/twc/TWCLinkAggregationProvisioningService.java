/*
 * Defines the create, delete and edit operations for link aggregation groups on the adapter side.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateLinkAggregationGroupRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditLinkAggregationGroupRequestArgsInterpreter;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc.TWCEthernetLAGFacilityBuilder;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public interface TWCLinkAggregationProvisioningService {

	/**
	 * Returns a facility builder instead of an id, leaving it to the caller to build the response.
	 */
	TWCEthernetLAGFacilityBuilder createLinkAggregationGroup(TWCCreateLinkAggregationGroupRequestArgsInterpreter argsInterpreter)
			throws RequestFailure;

	/**
	 * Identified by a plain group id string rather than an InventoryId.
	 */
	void deleteLinkAggregationGroup(String groupId) throws RequestFailure;

	/**
	 * Returns nothing. The edit handler echoes the request's inventory id instead.
	 */
	void editLinkAggregationGroup(TWCEditLinkAggregationGroupRequestArgsInterpreter argsInterpreter) throws RequestFailure;
}
