/*
 * Defines create, delete and query operations for maintenance endpoints, each keyed or returned as
 * a string id.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateMaintenanceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public interface TWCMaintenanceEndpointService {

	/**
	 * Returns the new endpoint's id as a string.
	 */
	String createMaintenanceEndpoint(TWCCreateMaintenanceEndpointRequestArgsInterpreter argsInterpreter)
			throws RequestFailure;

	/**
	 * The delete handler passes the entity id of the request's inventory id here.
	 */
	void deleteMaintenanceEndpoint(String maintenanceEndpointId) throws RequestFailure;

	/**
	 * Looked up by port id, not by endpoint id.
	 */
	String retrieveMaintenanceEndpointInfo(String portId) throws RequestFailure;
}
