package com.cyvovex.adapter.base.agent.api.inventory.resource.maintenance;

import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.ResetResourceRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CannotEditAttribute;
import com.cyvovex.adapter.base.agent.api.base.NERespondErrorFailure;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.maintenance.ResetType;

/**
 * The base class for a Reset Resource Request Handler implementation for an Agent Adapter.
 * @see AgentBaseStrategy
 */
public abstract class ResetResourceRequestHandlerBase extends AgentBaseStrategy<ResetResourceRequestArguments, EmptyResponseData> {

    @Override
    protected EmptyResponseData handleRequest(ResetResourceRequestArguments args) throws RequestFailure, CannotEditAttribute, NERespondErrorFailure {
        // The resource ID is checked before the reset type, so a request missing both is reported
        // as having no resource ID.
        ResourceId resourceId = args.getResourceId();
        if (resourceId != null) {

            ResetType resetType = args.getResetType();
            if (resetType != null ) {
                // resetResource runs only once both arguments are non-null, so implementations
                // need not check either for null.
                resetResource(resourceId, resetType);
            } else {
                throw new RequestFailure("No reset type provided.");
            }
        } else {
            throw new RequestFailure("No resource ID provided.");
        }

        // A successful reset returns an empty response; every failure is reported by an exception.
        return new EmptyResponseData();
    }

    /**
     * @param resourceId the ID of the resource that needs to be reset
     * @param resetType resetType based on the value passed, we perform corresponding reset such as (hard reset, soft reset group , soft reset  or local reset) etc
     * @throws RequestFailure resource reset request fails.
     */
    public abstract void resetResource(ResourceId resourceId, ResetType resetType) throws RequestFailure;
}
