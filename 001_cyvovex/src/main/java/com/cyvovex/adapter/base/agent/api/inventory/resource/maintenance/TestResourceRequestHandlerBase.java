package com.cyvovex.adapter.base.agent.api.inventory.resource.maintenance;

import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.TestResourceRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.resource.maintenance.TestResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CannotEditAttribute;
import com.cyvovex.adapter.base.agent.api.base.NERespondErrorFailure;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.util.Pair;

import java.util.Map;

/**
 * The base class for a Test Resource Request Handler implementation for an Agent Adapter.
 * @see AgentBaseStrategy
 */
@SuppressWarnings("WeakerAccess")
public abstract class TestResourceRequestHandlerBase extends AgentBaseStrategy<TestResourceRequestArguments, TestResourceResponseData> {

    @Override
    protected TestResourceResponseData handleRequest(TestResourceRequestArguments args) throws RequestFailure, CannotEditAttribute, NERespondErrorFailure {

        Pair<String, Boolean> returnData = null;

        ResourceId resourceId = args.getResourceId();
        if (resourceId != null) {

            String actionType = args.getActionType();
            if (actionType != null) {

                // An unsupported action type is rejected before either testResource overload is
                // called.
                boolean isSupported = isActionTypeSupported(actionType);

                if (isSupported) {
                    try {

                    // A null extraParameters map selects the two-argument overload. An empty map
                    // still goes to the three-argument overload.
                    if (args.getExtraParameters() == null) {
                        returnData = testResource(resourceId, actionType);
                    } else {
                        returnData = testResource(resourceId, actionType, args.getExtraParameters());
                    }
                    }catch (NERespondErrorFailure ex) {
						// The NE's message is stored as the response data, with testSuccessful
						// false, before rethrowing. The new exception carries only a generic
						// message, so this stored response is where the NE detail survives.
						setResponseDataOnException(new TestResourceResponseData(ex.getMessage(), false));
						throw new NERespondErrorFailure("Command failed on NE, please see response for detail.");
                    }
                } else {
                    throw new RequestFailure("Unsupported action type: " + actionType);
                }
            } else {
                throw new RequestFailure("No action type provided.");
            }
        } else {
            throw new RequestFailure("No resource ID provided.");
        }

        // A null pair from the implementation is reported as RESPONSE_ERROR, which keeps it apart
        // from the argument errors above.
        if(returnData == null) {
            throw new RequestFailure(RequestError.RESPONSE_ERROR, "Internal error, adapter returned null");
        }

        TestResourceResponseData response = new TestResourceResponseData();
        // A null output or null success flag leaves the value from the no-argument constructor in
        // place.
        if(returnData.getFirst() != null){
            response.setTestOutput(returnData.getFirst());
        }

        if(returnData.getSecond() != null) {
            response.setTestSuccessful(returnData.getSecond());
        }

        return response;
    }

    /**
     * Check whether action type is supported or not
     *
     * @param actionType the type of action performed to test the resource
     * @return true if actionType is supported otherwise false
     */
    public abstract boolean isActionTypeSupported(String actionType);

    /**
     * Test a resource
     *
     * @param resourceId the ID of the resource to test
     * @param actionType the type of action performed to test the resource
     * @return the test output and whether the test succeeded
     * @throws RequestFailure if the request fails for some reason
     */
    public abstract Pair<String, Boolean> testResource(ResourceId resourceId, String actionType) throws RequestFailure;

    /**
     * Test a resource
     *
     * @param resourceId      the ID of the resource to test
     * @param actionType      the type of action performed to test the resource
     * @param extraParameters additional parameters passed to test resource
     * @return the test output and whether the test succeeded
     * @throws RequestFailure if the request fails for some reason
     */
    public abstract Pair<String, Boolean> testResource(ResourceId resourceId, String actionType, Map<String, String> extraParameters) throws RequestFailure;
}
