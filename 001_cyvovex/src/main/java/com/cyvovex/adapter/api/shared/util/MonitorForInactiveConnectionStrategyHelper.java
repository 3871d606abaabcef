/*
 * Asks the NE service to monitor a request's connection for inactivity. On each call execute
 * fetches the request and NE services from AgentServiceLocator, creates a response for the
 * request, and passes both to monitorForInactiveConnection. The response's success flag is then
 * set to that call's boolean result.
 */
package com.cyvovex.adapter.api.shared.util;

import com.cyvovex.adapter.api.agent.AgentNEService;
import com.cyvovex.adapter.api.agent.AgentRequestService;
import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

public class MonitorForInactiveConnectionStrategyHelper implements AgentRequestStrategyInterface{

	private AgentRequestService requestService;
	

	public ResponseInterface execute(RequestInterface request, AdapterInterface adapter){
		
		// do any pre-processing and get at services you need
		requestService = AgentServiceLocator.onlyInstance().getAgentRequestService();
		AgentNEService neService = AgentServiceLocator.onlyInstance().getAgentNEService();
		ResponseInterface response = requestService.createResponse(request);
		
		//do the work
		if(neService.monitorForInactiveConnection(request,response))
            response.setSuccess(true);
        else
        	response.setSuccess(false);
        	
		return response;
	}	
}
