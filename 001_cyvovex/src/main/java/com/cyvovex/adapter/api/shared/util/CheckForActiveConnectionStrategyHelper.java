/*
 * Reports whether the network element connection for a request is active. On every call execute
 * fetches the request and NE services from the shared AgentServiceLocator, creates a response tied
 * to the request, and sets its success flag to the NE service's isConnectionActive answer. No
 * other data is put into the response.
 */
package com.cyvovex.adapter.api.shared.util;

import com.cyvovex.adapter.api.agent.AgentNEService;
import com.cyvovex.adapter.api.agent.AgentRequestService;
import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

public class CheckForActiveConnectionStrategyHelper implements
        AgentRequestStrategyInterface {
    private AgentRequestService requestService;

    public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
        // do any pre-processing and get at services you need
        requestService = AgentServiceLocator.onlyInstance()
                .getAgentRequestService();
        AgentNEService neService = AgentServiceLocator.onlyInstance()
                .getAgentNEService();
        ResponseInterface response = requestService.createResponse(request);
        
        //do the work
        if(neService.isConnectionActive(request))
        	response.setSuccess(true);
        else
        	response.setSuccess(false);
        		
        return response;
    }
}
