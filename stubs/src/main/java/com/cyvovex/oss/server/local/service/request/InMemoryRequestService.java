// Stand-in for the NMS server's request service (the RequestServiceLocal EJB, the adapter request
// data service of NetworkManagerUtils and the service of RequestServiceLocator): a request whose
// profile's execution context is SERVER runs here, through the ServerAdapterStrategy of the NE's
// adapter as the adapter service (JNDI "AdapterLocalServiceLocalHome") has it; it hands every other
// request to the in-process agent (AgentRequestReceiver), which runs it on the NE's adapter, and
// returns the response the agent built. Asynchronous sends run on a thread of their own; their
// responses are kept by request id. Bind getHome() under "RequestServiceLocalHome" in the
// in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.request;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.request.AgentRequestReceiver;
import com.cyvovex.oss.server.local.service.adapter.ServerAdapterStrategy;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterServiceBeanLocator;
import com.cyvovex.oss.shared.adapter.ExecutionContext;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.server.ejb.request.RequestServiceLocal;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestId;
import com.cyvovex.oss.shared.request.Response;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class InMemoryRequestService extends InMemoryLocalBean implements RequestServiceLocal {

    private static final InMemoryRequestService instance = new InMemoryRequestService();

    private final Map<RequestId, CompletableFuture<Response>> asyncResponses = new ConcurrentHashMap<>();

    private final AtomicLong nextId = new AtomicLong();

    protected InMemoryRequestService() {
    }

    public static InMemoryRequestService onlyInstance() {
        return instance;
    }

    /** Runs the request on the server or on the agent, by its execution context, and returns its response. */
    public Response syncSend(RequestDetailsInterface request) {
        Adapter adapter = serverAdapter(request);
        if (adapter == null) {
            return AgentRequestReceiver.onlyInstance().execute(request);
        }
        try {
            return adapter.getRequestStrategy(request.getRequestName(), ServerAdapterStrategy.class).execute((RequestDetails) request, adapter);
        } catch (AdapterException e) {
            Response failure = new Response(request);
            failure.setSuccess(false);
            failure.addLog(request.getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED, e.getMessage());
            return failure;
        }
    }

    /** The NE's adapter on the server when the request runs there (SERVER context), else null. */
    private static Adapter serverAdapter(RequestDetailsInterface request) {
        try {
            Adapter adapter = AdapterServiceBeanLocator.lookupAdapterLocalService().getAdapterByneId(request.getDestination()).getAdapter();
            AdapterRequestProfile profile = adapter.getRequestProfile(request.getRequestName());
            return request instanceof RequestDetails && profile != null && ExecutionContext.SERVER.equals(profile.getExecutionContext())
                    ? adapter : null;
        } catch (Exception e) {
            return null; // no adapter of the NE on the server: the agent answers
        }
    }

    /** Runs the typed request on the agent and returns its response, typed. */
    @SuppressWarnings("unchecked")
    public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> syncSend(
            AdapterRequestDetailsInterface<A> request) {
        Response response = syncSend((RequestDetailsInterface) request);
        return response instanceof AdapterResponse ? (AdapterResponse<D>) response : new AdapterResponse<D>(response);
    }

    /** A request without an id gets one here, as the server assigns ids on send. */
    @Override
    public RequestId asyncSend(RequestDetails request) {
        if (request.getId() == null) {
            request.setId(new RequestId("server-" + nextId.incrementAndGet()));
        }
        asyncResponses.put(request.getId(), CompletableFuture.supplyAsync(() -> syncSend(request)));
        return request.getId();
    }

    /**
     * The response of an asynchronous send, waiting up to timeoutMsec for it; null for an unknown
     * id or when the request has not finished in time.
     */
    public Response getResponse(RequestId id, long timeoutMsec) {
        CompletableFuture<Response> future = asyncResponses.get(id);
        if (future == null) {
            return null;
        }
        try {
            Response response = future.get(timeoutMsec, TimeUnit.MILLISECONDS);
            asyncResponses.remove(id);
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
