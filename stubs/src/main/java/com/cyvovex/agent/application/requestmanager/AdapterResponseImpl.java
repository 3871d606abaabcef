// Stand-in for the agent application's request-manager response: the typed adapter response the
// agent hands back for a request it ran (AdapterResponseInterface over the agent's Response). It
// takes over a Response from the agent runtime and rebuilds the response data object through the
// adapter's class loader, so response data classes that only the adapter package holds are found.
package com.cyvovex.agent.application.requestmanager;

import com.cyvovex.adapter.api.AdapterDataFactory;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.shared.request.Response;

public class AdapterResponseImpl<R extends ResponseDataInterface> extends AdapterResponse<R> {

    private static final long serialVersionUID = 1L;

    private final transient ClassLoader adapterClassLoader;

    /**
     * Shares the response's id, cookie, success flag, data list and log; an adapter response's
     * error summary and command list are taken over too.
     *
     * @param adapterClassLoader the adapter's class loader; null for the ADK's own
     */
    public AdapterResponseImpl(Response response, ClassLoader adapterClassLoader) {
        super(response);
        this.adapterClassLoader = adapterClassLoader;
        if (response instanceof AdapterResponseInterface) {
            AdapterResponseInterface<?> adapterResponse = (AdapterResponseInterface<?>) response;
            getCommandList().addAll(adapterResponse.getCommandList());
            if (!response.isSuccess()) {
                setResponseErrorSummaryString(adapterResponse.getResponseErrorSummaryString());
            }
        }
    }

    /**
     * @return the response data object rebuilt from the response data map, or null when the
     *         response carries no data
     */
    @Override
    @SuppressWarnings("unchecked")
    public R getAdapterResponseData() {
        if (adapterClassLoader == null) {
            return super.getAdapterResponseData();
        }
        return (R) AdapterDataFactory.createAdapterDataObject(getAdapterResponseDataAsMap(), adapterClassLoader);
    }
}
