/*
 * Tests how request details are built and how response data makes a round trip. A static in-memory
 * NMS server starts while the class loads, and setup registers NE names, an interface group
 * leading to a gateway, and a proxy adapter that reports a TL1 request profile. The factories are
 * expected to name the destination from the NE's name and to route a gateway request through
 * interface group, gateway and gateway NE. Request data helpers then insert results into a
 * Response and extract them back, and the second test covers bad input and failed responses.
 */
package com.cyvovex.oss.shared.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.adapter.AdapterRequestProfileInterface;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.oss.server.af.app.impl.InMemoryNmsServer;
import com.cyvovex.oss.server.local.service.adapter.InMemoryAdapterLocalService;
import com.cyvovex.oss.server.local.service.mdata.InMemoryManagementDataLocalService;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.EditOneResourceRequestDataHelper;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect.CreateXConServiceRequestDataHelper;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.topology.NE2NELinkDataHelper;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.topology.RetrieveTopologyRequestDataHelper;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.NetworkLayer;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RequestDetailsAndResponseDataTest {

    private static final ManagedElementPK NE = new ManagedElementPK(42);

    private static final ManagedElementPK GATEWAY_NE = new ManagedElementPK(7);

    /**
     * Started during class initialization, so it exists before setup and both services below come
     * from it.
     */
    private static final InMemoryNmsServer NMS = InMemoryNmsServer.start();

    private static final InMemoryManagementDataLocalService MDATA = NMS.mdata;

    private static final InMemoryAdapterLocalService ADAPTERS = NMS.adapters;

    /** The NMS server seen through JNDI: NE names, interface groups, gateways and adapters. */
    @BeforeAll
    static void bindServerServices() {
        // The names registered here are what the built requests must report as destinations.
        MDATA.putNe(NE, new NetworkElementDetails("paris-42"));
        MDATA.putNe(GATEWAY_NE, new NetworkElementDetails("gw-7"));
        GatewayPK gateway = new GatewayPK("1");
        // Element 42's TL1 interface group points to gateway "1", whose details name element 7, so
        // element 7 is where gateway requests land.
        MDATA.putInterfaceGroup(NE, "TL1", new InterfaceGroupDetails(gateway));
        MDATA.putMO(gateway, new GatewayDetails(GATEWAY_NE));
        // the NE's adapter sends every request through its TL1 interface
        AdapterRequestProfileInterface tl1 = () -> "TL1";
        // The proxy answers getRequestProfile and returns null for every other method.
        AdapterClientInterface adapter = (AdapterClientInterface) Proxy.newProxyInstance(
                AdapterClientInterface.class.getClassLoader(), new Class<?>[] { AdapterClientInterface.class },
                (proxy, method, methodArgs) -> "getRequestProfile".equals(method.getName()) ? tl1 : null);
        ADAPTERS.putAdapter(NE, adapter);
    }

    @Test
    void buildsRequestDetailsAndRoundTripsResponseData() throws Exception {
        Map args = new HashMap();
        args.put("entityID", "och1");
        // The destination comes from element 42's registered name.
        RequestDetails details = ApplicationRequestDetailsFactory.buildRequestDetails(NE, "RetrieveNERequest",
                ApplicationType.UNKNOWN, "alice", args);
        assertEquals("paris-42", details.getDestination());
        assertEquals("alice", details.getUserName());
        assertEquals("RetrieveNERequest", details.getRequestName());

        AdapterRequestDetailsFactory factory = AdapterRequestDetailsFactory.getInstance();
        // The returned NE key is the gateway's element 7, while the destination stays the original
        // element's name and the command string is kept unchanged.
        RequestDetailsInterface gatewayRequest = factory.buildGatewayRequestDetails(details, "GatewayRequest",
                new HashMap(), "RTRV-NETYPE;");
        assertEquals(GATEWAY_NE, gatewayRequest.getNePK());
        assertEquals("paris-42", gatewayRequest.getDestination());
        assertEquals("RTRV-NETYPE;", gatewayRequest.getCommandString());
        // The typed overload is expected to report the gateway element's name "gw-7" as
        // destination, unlike the untyped one.
        AdapterRequestDetailsInterface<EmptyArguments> typed = factory.buildGatewayRequestDetails(details,
                new RequestDescriptor<>("CheckForActiveConnectionRequest", false, new EmptyArguments(), new EmptyResponseData()),
                "RTRV-HDR;");
        assertEquals("gw-7", typed.getDestination());
        assertEquals("CheckForActiveConnectionRequest", typed.getRequestName());

        // the server fills the response, the adapter side reads the helpers back
        Response created = new Response(details);
        created.setSuccess(true);
        CreateXConServiceRequestDataHelper.insertResponseData(created, new InventoryEntityIdDataHelper("xcs-1", "XConService"));
        InventoryEntityIdDataHelper id = CreateXConServiceRequestDataHelper.extractResponse(created);
        assertEquals("xcs-1", id.getEntityID());
        assertEquals("XConService", id.getEntityType());

        Response topology = new Response(details);
        topology.setSuccess(true);
        // Two element ids and a layer must come back as two link helpers, the first for "ne43".
        RetrieveTopologyRequestDataHelper.insertResponseData(topology, List.of("ne43", "ne44"), NetworkLayer.OCH);
        Collection links = RetrieveTopologyRequestDataHelper.extractResponse(topology);
        assertEquals(2, links.size());
        assertEquals("ne43", ((NE2NELinkDataHelper) links.iterator().next()).getNEId());

        HashMap changes = new HashMap();
        changes.put("usrLbl", "east");
        EditOneResourceRequestDataHelper edit = new EditOneResourceRequestDataHelper(
                new InventoryEntityIdDataHelper("och1", "TTP"), changes);
        assertEquals("och1", edit.getResourceId().getEntityID());
        assertEquals("TTP", edit.getResourceId().getEntityType());
        // assertSame: the helper keeps the given map itself, not a copy.
        assertSame(changes, edit.getChangedAttrs());
    }

    @Test
    void refusesBadRequestsAndFailedResponses() {
        // Element 99 was never registered, so building fails.
        assertThrows(IllegalArgumentException.class, () -> ApplicationRequestDetailsFactory.buildRequestDetails(
                new ManagedElementPK(99), "RetrieveNERequest", ApplicationType.UNKNOWN, "alice", new HashMap()));
        assertThrows(IllegalArgumentException.class, () -> ApplicationRequestDetailsFactory.buildRequestDetails(
                null, "RetrieveNERequest", ApplicationType.UNKNOWN, "alice", new HashMap()));
        // A null source request is refused as well.
        assertThrows(IllegalArgumentException.class, () -> AdapterRequestDetailsFactory.getInstance()
                .buildGatewayRequestDetails(null, "GatewayRequest", new HashMap(), "RTRV-HDR;"));
        // This response is never marked successful and gets no data, so extraction must fail.
        Response failed = new Response(ApplicationRequestDetailsFactory.buildRequestDetails(NE, "CreateXConServiceRequest",
                ApplicationType.UNKNOWN, "alice", new HashMap()));
        assertThrows(MissingMandatoryAttrException.class, () -> CreateXConServiceRequestDataHelper.extractResponse(failed));
        // A null entity id is refused by the helper's constructor.
        assertThrows(MissingMandatoryAttrException.class,
                () -> new InventoryEntityIdDataHelper(null, "TTP"));
    }
}
