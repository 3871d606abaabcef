/*
 * Declares the request-side agent services: sending a built command for its response, and creating
 * responses for either a RequestInterface or a typed AdapterRequestInterface.
 */
package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.agent.command.CommandInterface;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

public interface AgentRequestService 
{
    public CommandResponseInterface sendCommand(CommandInterface p_command);
    
    public ResponseInterface createResponse(RequestInterface request);
    
    /**
     * A comes from the request, while D is inferred from the caller's target type, so one call
     * serves any pairing of request arguments and response data.
     */
    public <A extends RequestArgumentsInterface, D extends ResponseDataInterface> AdapterResponseInterface<D> createAdapterResponse(
            AdapterRequestInterface<A> request);
}
