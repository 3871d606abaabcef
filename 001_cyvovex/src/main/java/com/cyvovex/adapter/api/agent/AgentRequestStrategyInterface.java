package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

/**
 * Under AgentRequestStrategyBase, the returned ResponseInterface is cast to Response.
 * Implementations there must therefore return a Response instance.
 */
public interface AgentRequestStrategyInterface 
{
	/**
	 * All concrete AgentRequestStrategy classes must implement this execute( ) method.
	 * 
	 * @param p_request	
	 * 		Request object received by Agent
	 * 
	 * @param p_adapter
	 * 		The matching adapter implementation of the request type
	 *  
	 * @return ResponseInterface
	 * 		 The response object to be returned to caller.
	 */
	public ResponseInterface execute(RequestInterface p_request, AdapterInterface p_adapter);
}
