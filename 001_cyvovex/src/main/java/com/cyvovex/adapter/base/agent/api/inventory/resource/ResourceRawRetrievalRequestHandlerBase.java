package com.cyvovex.adapter.base.agent.api.inventory.resource;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.resource.RawAttrsResourceContainerResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

import java.util.ArrayList;
import java.util.List;

/**
 * Request handler that answers with all the resources the adapter's retrieval interface returns,
 * each turned into raw attribute response data in the order given.
 */
public abstract class ResourceRawRetrievalRequestHandlerBase extends AgentBaseStrategy<RequestArguments, RawAttrsResourceContainerResponseData> {

    @Override
    protected RawAttrsResourceContainerResponseData handleRequest(RequestArguments args) throws RequestFailure {
        List<ResponseDataBuilder> builders = getRequestHandler().getAllRawResourceData();
        List<RawAttrsResourceResponseData> resources = new ArrayList<RawAttrsResourceResponseData>();
        // A null list from the retrieval is answered with no resources.
        if (builders != null) {
            for (ResponseDataBuilder builder : builders) {
                resources.addAll(builder.getRawAttrsResponseData());
            }
        }
        traceInfo(getClass(), "Retrieved " + resources.size() + " resources.");
        return new RawAttrsResourceContainerResponseData(resources);
    }

    /**
     * @return the retrieval the requests are answered from; called once per request
     */
    protected abstract ResourceRawRetrievalInterface getRequestHandler();
}
