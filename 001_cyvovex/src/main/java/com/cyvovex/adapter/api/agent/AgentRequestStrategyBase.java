/*
 * Bridges the framework's AgentAdapterStrategy call into the typed execute declared by
 * AgentRequestStrategyInterface, which subclasses supply.
 */
package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.agent.adapter.base.AgentAdapterStrategy;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.request.Response;

/**
 * All concrete AgentRequestStrategy classes must extend this class and override the execute( ) method.
 * 
 */

public abstract class AgentRequestStrategyBase extends Object implements AgentAdapterStrategy, AgentRequestStrategyInterface
{
	@Override
	public Response execute(Request aRequest, Adapter adapter) {
		RequestInterface reqInt = aRequest;
		AdapterInterface adapInt = adapter;
		// Overload resolution uses the static interface types, so this calls the subclass's
		// execute rather than recursing; its result is cast back to Response and must be one.
		ResponseInterface response = this.execute(reqInt, adapInt);
		return (Response) response;
	}
}
