/*
 * Sends requests to network adapters and builds empty responses for them. Synchronous sends, for
 * both plain and typed adapter requests, go to the adapter request data service obtained from
 * NetworkManagerUtils. Asynchronous sends look up the request service local bean and return the id
 * it assigns. The async send and the create methods return null for a null request, while the
 * synchronous send paths pass the request on unchecked.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.server.BTRequestService;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.server.ejb.request.RequestServiceLocal;
import com.cyvovex.oss.server.local.service.common.NetworkManagerUtils;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.RequestId;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.util.ResourceInfo;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;
import com.cyvovex.oss.shared.util.Trace;

public class BTRequestServiceImpl implements BTRequestService {


    @Override
    public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> sendAdapterRequest(AdapterRequestDetailsInterface<A> requestDetailsInterface) {
        // This resolves to the typed sendRequest overload, whose return type matches
        // AdapterResponseInterface<D>.
        return sendRequest(requestDetailsInterface);
    }

    @Override
    public ResponseInterface sendRequest(RequestDetailsInterface request) {
        return NetworkManagerUtils.onlyInstance().getAdapterRequestDataService().syncSend(request);
    }


    public RequestId sendAsyncRequest(RequestDetailsInterface request) {
        if (request == null) {
            return null;
        }

        RequestId reqId = null;
        try {
            ResourceInfo info = new ResourceInfoImpl("RequestServiceLocalHome");
            RequestServiceLocal local = (RequestServiceLocal) ResourceLocator.getInstance().getLocalBean(info);
            // The cast means only RequestDetails instances can be sent; any other implementation
            // throws ClassCastException, which is not caught here.
            reqId = local.asyncSend((RequestDetails) request);
        } catch (ResourceException e) {
            //ignore
            Trace.debug(this.getClass(), "ResourceException: ", e);
        }
        // Null when the request was null or the bean lookup failed; the lookup failure is logged
        // only at debug level.
        return reqId;
    }

    private static final String getRequestName(RequestDetailsInterface request) {
        if (request == null) {
            return null;
        }

        // For a request named "UserRequest" the command string is returned in place of the name;
        // any other request returns its own name. A null request name throws here.
        if (request.getRequestName().equals("UserRequest")) {
            return request.getCommandString();
        } else {
            return request.getRequestName();
        }
    }


    @Override
    public ResponseInterface createResponse(RequestDetailsInterface requestDetails) {
        if (requestDetails == null) {
            return null;
        }

        // Builds a response bound to the given details; nothing is sent.
        return new Response(requestDetails);
    }

    @Override
    public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> sendRequest(AdapterRequestDetailsInterface<A> requestDetailsInterface) {
        AdapterResponseInterface<D> response = NetworkManagerUtils.onlyInstance().getAdapterRequestDataService().syncSend(requestDetailsInterface);
        return response;
    }

    @Override
    public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> createAdapterResponse(AdapterRequestDetailsInterface<A> requestDetailsInterface) {
        if (requestDetailsInterface == null) {
            return null;
        }

        // Like createResponse, but typed to the request's response data; nothing is sent.
        return new AdapterResponse<>(requestDetailsInterface);
    }
}
