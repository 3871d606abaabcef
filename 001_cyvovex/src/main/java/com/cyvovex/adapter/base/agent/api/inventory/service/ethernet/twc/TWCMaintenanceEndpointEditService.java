/*
 * Declares the single edit operation that the maintenance-endpoint edit handler calls.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditMaintenanceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public interface TWCMaintenanceEndpointEditService {

	/**
	 * Returns void, so callers build their own response id.
	 */
	void editMaintenanceEndpoint(TWCEditMaintenanceEndpointRequestArgsInterpreter argsInterpreter)
			throws RequestFailure;
}
