package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;

/**
 * A request strategy with typed arguments and response data, run by the agent for the request
 * profiles that name it (Adapter.getRequestStrategy). The response it returns is the request's
 * response.
 *
 * @param <A> the request's argument type
 * @param <D> the response's data type
 */
public interface AgentAdapterRequestInterface<A extends RequestArgumentsInterface, D extends ResponseDataInterface>
{
    /**
     * @param request the request, with its arguments and the command managers to reach the NE
     * @param adapter the adapter the request runs on
     * @return the response, usually made with request.createResponse()
     */
    public AdapterResponseInterface<D> execute(AdapterRequestInterface<A> request, AdapterInterface adapter);
}
