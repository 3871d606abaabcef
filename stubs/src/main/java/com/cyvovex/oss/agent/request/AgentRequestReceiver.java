// Stand-in for the agent's receipt of a request the NMS server sends for an NE (in the product it
// arrives over JMS): it builds the agent Request for the NE's adapter, as the agent's management
// data (ManagementDataController) knows them, and runs it with Request.doRequest.
package com.cyvovex.oss.agent.request;

import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.Response;

import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;

public final class AgentRequestReceiver {

    private static final AgentRequestReceiver instance = new AgentRequestReceiver();

    private AgentRequestReceiver() {
    }

    public static AgentRequestReceiver onlyInstance() {
        return instance;
    }

    /**
     * Runs the request on the adapter of its NE. An NE the agent does not manage gets a failed
     * response (CONNECTION_DOWN) without running anything.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Response execute(RequestDetailsInterface details) {
        Map arguments = new HashMap();
        if (details instanceof AdapterRequestDetailsInterface) {
            arguments.putAll(((AdapterRequestDetailsInterface<?>) details).getRequestArguments().getRequestArgumentsMap());
        } else if (details.getArguments() != null) {
            arguments.putAll(details.getArguments());
        }
        String userName = "server";
        MarshalledObject cookie = null;
        if (details instanceof RequestDetails) {
            userName = ((RequestDetails) details).getUserName();
            cookie = ((RequestDetails) details).getCookie();
        }
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(details.getNePK());
        Request request = new Request(details.getApplicationType(), userName, details.getRequestName(), arguments,
                ne == null ? null : ne.getAdapter(), ne == null ? details.getDestination() : ne.getNeName(), details.getNePK(),
                details.getCommandString(), cookie);
        if (ne == null) {
            Response failure = new Response(request);
            failure.setSuccess(false);
            failure.addLog(details.getRequestName(), Boolean.FALSE, RequestError.CONNECTION_DOWN,
                    "Network element " + details.getDestination() + " is not managed by this agent");
            return failure;
        }
        return request.doRequest();
    }
}
