/*
 * Locks or unlocks an endpoint. It maps the requested administrative action onto the disable or
 * enable method of the subclass's TWCEndpointAdministrativeStateService, using the entity id of
 * the request's inventory id. The response is always empty.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEndpointAdministrativeStateRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CannotEditAttribute;
import com.cyvovex.adapter.base.agent.api.base.NERespondErrorFailure;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.maintenance.AdministrativeStateChangeAction;

import org.apache.commons.lang.Validate;

public abstract class TWCEditEndpointAdministrativeStateRequestHandlerBase
        extends AgentBaseStrategy<EditEndpointAdministrativeStateRequestArguments, EmptyResponseData> {
	
    @Override
    protected EmptyResponseData handleRequest(EditEndpointAdministrativeStateRequestArguments args)
            throws RequestFailure, CannotEditAttribute, NERespondErrorFailure {
    	// The handler is fetched before the arguments are validated, so the getter runs even for a
    	// null request.
    	TWCEndpointAdministrativeStateService handler = getRequestHandler();
        // Commons Lang Validate throws IllegalArgumentException on null, which comes before any
        // dereference of args below.
        Validate.notNull(args);
        // LOCKED maps to disableEndpoint. The two checks are independent, but an action holds one
        // value, so at most one branch runs.
        if (args.getAdministrativeAction() == AdministrativeStateChangeAction.LOCKED) {
            handler.disableEndpoint(args.getInventoryId().getEntityId());
        }
        // UNLOCKED maps to enableEndpoint.
        if (args.getAdministrativeAction() == AdministrativeStateChangeAction.UNLOCKED) {
            handler.enableEndpoint(args.getInventoryId().getEntityId());
        }
        // Any other action value, including null, calls neither method and still returns an empty
        // response with no error.
        return new EmptyResponseData();
    }

    public abstract TWCEndpointAdministrativeStateService getRequestHandler();
}
