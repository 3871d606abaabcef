/*
 * Runs adapter request handlers end to end through one shared HandlerAgent. start() registers one
 * request profile per request name, each naming a nested handler below or a framework class. Every
 * test calls agent.run and checks the Response's success flag, its adapter data map and the
 * current request log item, which error() and message() read. The adapter creates the nested
 * handlers from the class names in the profiles; the tests never create them directly. State
 * crosses tests through static fields: the agent, the calls recorded by AdminState and Reset,
 * Fingerprint.DATA and the Trace logger, and the last two are restored in finally blocks by the
 * tests that change them.
 */
package com.cyvovex.adapter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateDIAServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.ResetResourceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.TestResourceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateDIAServiceRequestArguments;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEndpointAdministrativeStateRequestArguments;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpProxyCallback;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpRequestDataReceivedArguments;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpResponseDataReceivedArguments;
import com.cyvovex.adapter.api.requestarguments.proxy.http.HttpResponseStatus;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpRequestData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.IncomingHttpResponseData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.OutgoingHttpRequestData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.OutgoingHttpResponseData;
import com.cyvovex.adapter.api.requestarguments.proxy.http.ProxiedHttpRequestContext;
import com.cyvovex.adapter.api.requestarguments.sessionmanagement.AuthenticationArguments;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsStatusResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.resource.RawAttrsResourceContainerResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.resource.maintenance.TestResourceResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.AuthenticationFailureType;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.AuthenticationResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.DependentQueueMappingSetCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.qos.capabilities.QueueMappingSetCapabilitiesBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.vlan.VLANServiceBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.topology.NeighbourResponseDataEntryBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.base.agent.api.associationmgmt.FingerprintStrategyBase;
import com.cyvovex.adapter.base.agent.api.associationmgmt.NeighbourRequestHandlerBase;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CannotEditAttribute;
import com.cyvovex.adapter.base.agent.api.base.NERespondErrorFailure;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.inventory.resource.maintenance.ResetResourceRequestHandlerBase;
import com.cyvovex.adapter.base.agent.api.inventory.resource.maintenance.TestResourceRequestHandlerBase;
import com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.ServiceInventoryRequestHandler;
import com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.ServiceInventoryRetrievalInterface;
import com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc.TWCCreateDIAServiceRequestHandlerBase;
import com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc.TWCEditEndpointAdministrativeStateRequestHandlerBase;
import com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc.TWCEndpointAdministrativeStateService;
import com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc.TWCProviderEdgeEthernetServiceInterface;
import com.cyvovex.adapter.base.agent.api.inventory.service.tt.ServiceDataCollectorRequestHandler;
import com.cyvovex.adapter.base.agent.api.inventory.service.tt.TransmissionServicesRetrieveResourceRawAttrsRequestHandler;
import com.cyvovex.adapter.base.legacy.base.bru.BruTransferFilesAgentStrategy;
import com.cyvovex.adapter.base.legacy.base.bru.FTPClientAgentStrategy;
import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.TestFtpServer;
import com.cyvovex.oss.shared.framework.CommonsTraceLogger;
import com.cyvovex.oss.shared.framework.TraceLogger;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.util.Pair;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.maintenance.AdministrativeStateChangeAction;
import com.cyvovex.shared.type.inventory.maintenance.ResetType;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.adapter.api.type.FileTransferProtocol;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The adapter request handlers as the agent runs them (jobs 1 and 3 to 8), then the outcome
 * mapping and the error paths grouped.
 */
class RequestHandlersTest {

    /**
     * Prefix for nested handler class names in binary form, where a nested class follows a '$';
     * profile() prepends it, so "Reset" becomes this class's name followed by "$Reset".
     */
    private static final String P = RequestHandlersTest.class.getName() + "$";

    /**
     * One agent for the whole class, created in start() and closed in stop(); all tests share its
     * registered elements and its adapter.
     */
    private static HandlerAgent agent;

    /**
     * Static, so JUnit makes one directory for the whole class; the file management test puts the
     * agent directory and the FTP root in it.
     */
    @TempDir
    static Path tmp;

    @BeforeAll
    static void start() throws Exception {
        // Each request name gets one profile. Only CollectServiceData_REQ and the two HTTP proxy
        // requests name an interface, and that name must be one that HandlerAgent.Interfaces
        // declares.
        agent = new HandlerAgent(""
                + profile("Outcome_REQ", "Outcomes", null)
                + profile("Fingerprint_REQ", "Fingerprint", null)
                + profile("Neighbour_REQ", "Neighbours", null)
                + profile("CreateDIAService_REQ", "CreateDia", null)
                + profile("CreateDIAServiceNoService_REQ", "CreateDiaWithoutService", null)
                + profile("EditEndpointAdministrativeState_REQ", "AdminState", null)
                + profile("ServiceInventory_REQ", "ServiceInventory", null)
                + profile("ResetResource_REQ", "Reset", null)
                + profile("TestResource_REQ", "TestResource", null)
                + profile("RetrieveResourceRawAttrs_REQ", "Paths", null)
                + profile("CollectServiceData_REQ", "Collector", "TL1")
                + profile("HttpRequestDataReceived_REQ",
                        "com.cyvovex.adapter.base.agent.api.proxy.http.HttpRequestDataReceivedHandler", "HTTP")
                + profile("HttpResponseDataReceived_REQ",
                        "com.cyvovex.adapter.base.agent.api.proxy.http.HttpResponseDataReceivedHandler", "HTTP")
                + profile("createAgentDir", "com.cyvovex.adapter.base.legacy.base.bru.AgentFileManagementStrategy", null)
                + profile("createAgentFile", "com.cyvovex.adapter.base.legacy.base.bru.AgentFileManagementStrategy", null)
                + profile("deleteAgentDir", "com.cyvovex.adapter.base.legacy.base.bru.AgentFileManagementStrategy", null)
                + profile("FTPClient", FTPClientAgentStrategy.class.getName(), null)
                + profile("TransferFiles", BruTransferFilesAgentStrategy.class.getName(), null));
    }

    @AfterAll
    static void stop() throws Exception {
        agent.close();
    }

    /**
     * A handler name without a dot is a nested class of this test and gets P prepended; otherwise
     * the name is used as given. A request with an interface is locked OPEN on it, and one without
     * gets lock NONE. For example, profile("ResetResource_REQ", "Reset", null) yields a request
     * element whose class ends in "$Reset", with executionContext AGENT and lock NONE. Values go
     * into the XML unescaped, so they must not hold quotes or ampersands.
     */
    private static String profile(String name, String handler, String iface) {
        String cls = handler.contains(".") ? handler : P + handler;
        return "<request name=\"" + name + "\" class=\"" + cls + "\" executionContext=\"AGENT\""
                + (iface == null ? " lock=\"NONE\"/>" : " interface=\"" + iface + "\" lock=\"OPEN\"/>");
    }

    // ---------------------------------------------------------------- jobs

    /** Data from the handler means success, and the password argument is masked in the log. */
    @Test
    void runsAHandlerAndTurnsItsDataIntoASuccessfulResponse() throws Exception {
        // Every trace line goes into this list while the request runs, so the test can find the
        // line that logs the request's arguments.
        List<String> log = new ArrayList<>();
        Trace.initLogger(recording(log));
        Response response;
        try {
            response = agent.run("Outcome_REQ", new OutcomeArguments("data", "s3cret"));
        } finally {
            // Restored in finally, so later tests trace normally even if run throws.
            Trace.initLogger(new CommonsTraceLogger());
        }
        assertTrue(response.isSuccess(), response.getRequestLogString());
        // The map must equal that of a RawTextResponseData built from getNeIdentifier(), which
        // shows the handler ran for the default NE.
        assertEquals(new RawTextResponseData("NE NE13 answered").getAdapterDataMap(),
                ((AdapterResponse<?>) response).getAdapterResponseDataAsMap());
        // Takes the first line that mentions the arguments; if there is none, the empty string
        // makes the next assertion fail instead of throwing NoSuchElementException.
        String arguments = log.stream().filter(l -> l.contains("with arguments")).findFirst().orElse("");
        // Both halves are needed: the masked key must appear, and the plain password value must
        // not appear anywhere in that line.
        assertTrue(arguments.contains("password=******") && !arguments.contains("s3cret"), arguments);
    }

    /** Fingerprint_REQ and Neighbour_REQ. */
    @Test
    void answersFingerprintAndNeighbourRequests() throws Exception {
        AdapterResponse<?> fingerprint = (AdapterResponse<?>) agent.run("Fingerprint_REQ", new EmptyArguments());
        assertTrue(fingerprint.isSuccess(), fingerprint.getRequestLogString());
        assertEquals(new FingerprintResponseData("Acme", "Box-9", "6.1").getAdapterDataMap(), fingerprint.getAdapterResponseDataAsMap());

        AdapterResponse<?> neighbours = (AdapterResponse<?>) agent.run("Neighbour_REQ", new EmptyArguments());
        assertTrue(neighbours.isSuccess(), neighbours.getRequestLogString());
        // The entries come back under the neighbourEntries key as a list of data maps, in the
        // order Neighbours returns its builders, so index 1 is the second builder.
        List<?> entries = (List<?>) neighbours.getAdapterResponseDataAsMap().get("neighbourEntries");
        assertEquals(2, entries.size());
        assertEquals(new NeighbourResponseDataEntryBuilder("NE14", "10.0.0.14").getNeighbourResponseDataEntry().getAdapterDataMap(),
                entries.get(1));
    }

    /** TWC provisioning through the adapter's service; a missing service fails. */
    @Test
    void provisionsTWCServicesThroughTheAdaptersService() throws Exception {
        // CreateDia's service answers with an InventoryId named by the interpreter's IPv4 BGP
        // group name, so the expected id checks the name the interpreter derives from
        // diaArguments().
        AdapterResponse<?> dia = (AdapterResponse<?>) agent.run("CreateDIAService_REQ", diaArguments());
        assertTrue(dia.isSuccess(), dia.getRequestLogString());
        assertEquals(new InventoryId("Big_Co_AS65000_v4", "DIA"), dia.getAdapterResponseDataAsMap().get("inventoryId"));

        // LOCKED is expected to reach disableEndpoint with the endpoint's id, which AdminState
        // records.
        Response locked = agent.run("EditEndpointAdministrativeState_REQ",
                new EditEndpointAdministrativeStateRequestArguments(new InventoryId("ge-0/0/1.300", "EP"), AdministrativeStateChangeAction.LOCKED));
        assertTrue(locked.isSuccess(), locked.getRequestLogString());
        // An exact match on the static list holds only while this is the one test that sends
        // EditEndpointAdministrativeState_REQ.
        assertEquals(List.of("disable ge-0/0/1.300"), AdminState.CALLS);

        // Same arguments, but the handler's getTWCEthernetService returns null; the request then
        // fails with OPERATION_FAILED rather than throwing.
        Response noService = agent.run("CreateDIAServiceNoService_REQ", diaArguments());
        assertFalse(noService.isSuccess());
        assertEquals(RequestError.OPERATION_FAILED, error(noService));
        assertEquals("Adapter does not support TWC PE Ethernet services", message(noService));
    }

    /** Service inventory, then reset and test of a resource. */
    @Test
    void collectsServiceInventoryAndResetsAndTestsAResource() throws Exception {
        AdapterResponse<?> inventory = (AdapterResponse<?>) agent.run("ServiceInventory_REQ", new EmptyArguments());
        assertTrue(inventory.isSuccess(), inventory.getRequestLogString());
        Map<String, Object> data = inventory.getAdapterResponseDataAsMap();
        // The single VLAN returned by getAllVLANs yields exactly one entry under xcons.
        assertEquals(1, ((List<?>) data.get("xcons")).size());
        assertEquals(2, ((List<?>) data.get("queueMappingSetCapabilities")).size(), "independent and dependent");

        ResourceId port = new ResourceId("1-1-3", "PORT", "Port");
        // values()[0] takes the first declared ResetType, whatever it is, so the test depends on
        // no constant name; Reset records it after the entity id.
        Response reset = agent.run("ResetResource_REQ", new ResetResourceRequestArguments(port, ResetType.values()[0]));
        assertTrue(reset.isSuccess(), reset.getRequestLogString());
        assertEquals(List.of("1-1-3 " + ResetType.values()[0]), Reset.CALLS);

        // loopback is supported and does not throw, so the handler's Pair becomes a
        // TestResourceResponseData with its text and true.
        AdapterResponse<?> test = (AdapterResponse<?>) agent.run("TestResource_REQ", new TestResourceRequestArguments(port, "loopback"));
        assertTrue(test.isSuccess(), test.getRequestLogString());
        assertEquals(new TestResourceResponseData("loopback on 1-1-3: 0 errors", true).getAdapterDataMap(), test.getAdapterResponseDataAsMap());
    }

    /** The raw attributes of a transmission-services partition, and a service data collection. */
    @Test
    void retrievesAPartitionAndCollectsServiceData() throws Exception {
        // The virtual NE has no management data, so run gives it a hash-derived key; the
        // assertions expect NMSName NMS-A, PartitionType Path and PartitionNumber 2 from the name
        // NMS-A-SDH-Path-2.
        AdapterResponse<?> partition = (AdapterResponse<?>) agent.run("RetrieveResourceRawAttrs_REQ", new EmptyArguments(), "NMS-A-SDH-Path-2");
        assertTrue(partition.isSuccess(), partition.getRequestLogString());
        List<RawAttrsResourceResponseData> resources = resources(partition);
        // The partition's own resource comes first under the NE name, followed by the two paths
        // from Paths.getPaths() in order.
        assertEquals(Arrays.asList("NMS-A-SDH-Path-2", "P-7", "P-10"), entityIds(resources));
        // Number Of Resources Retrieved counts the two paths, not the partition resource, and the
        // expected maximum id is P-7, although P-10 is also present.
        assertEquals(Map.of("NMSName", "NMS-A", "Builder Version", TransmissionServicesRetrieveResourceRawAttrsRequestHandler.BUILDER_VERSION_DEFAULT,
                "PartitionNumber", "2", "IsLastPartition", "false", "PartitionType", "Path", "Number Of Resources Retrieved", "2",
                "Invalid Resources Ignored Total Number", "0", "MaximumNetworkResourceIdInThisPartition", "P-7"), rawAttrs(resources.get(0)));
        assertEquals("Path B P-10", rawAttrs(resources.get(2)).get("Name"), "a repeated name gets the resource id appended");

        // a trail partition whose NMS name holds "-Path", with short and empty related resource ids
        AdapterResponse<?> trails = (AdapterResponse<?>) agent.run("RetrieveResourceRawAttrs_REQ", new EmptyArguments(), "NMS-Pathway-SDH-Trail-1");
        assertTrue(trails.isSuccess(), trails.getRequestLogString());
        resources = resources(trails);
        // The related ids "Trail:T42:Working,,Trail:T43" become resources of their own, numbered
        // by position among the non-empty ids: the empty id between the two commas yields nothing
        // and takes no number.
        assertEquals(Arrays.asList("NMS-Pathway-SDH-Trail-1", "T-1", "Trail:T42:Working (0)", "Trail:T43 (1)"), entityIds(resources));
        assertEquals("Trail", rawAttrs(resources.get(0)).get("PartitionType"));
        // The related id Trail:T43 is expected to give T43 as its NMS network resource id.
        assertEquals("T43", rawAttrs(resources.get(3)).get("NMS Network Resource Id"));

        // sent to the NE itself, as the agent's receiver builds it: the request records the interface it resolves
        AdapterResponse<?> collected = (AdapterResponse<?>) agent.run("CollectServiceData_REQ", new EmptyArguments(), HandlerAgent.COLLECTOR);
        assertTrue(collected.isSuccess(), collected.getRequestLogString());
        // The first resource stands for the collector; its raw attributes hold the NMS name taken
        // from the NE name, the overall result and each step message Collector added.
        Map<String, String> me = rawAttrs(resources(collected).get(0));
        assertEquals("NMS-A", me.get("NMSName"));
        assertEquals("Success", me.get("Overall Result"));
        assertEquals("logged in as admin", me.get("Login"));
    }

    /** A client's request reaches the device, and the device's response the client, rewritten for the proxy. */
    @Test
    void relaysHttpThroughTheAgentsProxy() throws Exception {
        // One context spans both request parts and the response, so state kept from the request is
        // available when the response is rewritten.
        ProxiedHttpRequestContext context = new ProxiedHttpRequestContext();
        Relay relay = new Relay();
        // The first part carries headers only, no body, and is marked incomplete.
        Response first = agent.run("HttpRequestDataReceived_REQ", new HttpRequestDataReceivedArguments(
                new RequestPart(List.of(new HTTPHeader("Host", "agent1:8443"), new HTTPHeader("Accept", "text/html")), null, false),
                relay, context));
        assertTrue(first.isSuccess(), first.getRequestLogString());
        assertTrue(relay.toDevice.isEmpty(), "held until the headers are complete");
        // The second part completes the request with one more Accept header, in lower case, and
        // the form body.
        agent.run("HttpRequestDataReceived_REQ", new HttpRequestDataReceivedArguments(
                new RequestPart(List.of(new HTTPHeader("accept", "*/*")), "name=x", true), relay, context));
        // Only now has the proxy sent anything: one request built from both parts.
        OutgoingHttpRequestData sent = relay.toDevice.get(0);
        assertEquals("POST /login HTTP/1.1", sent.getMethod() + " " + sent.getRequestURI() + " " + sent.getProtocol());
        // Host is rewritten to the device's loopback address and web port, and the two Accept
        // headers, despite their different case, are merged into one value in arrival order.
        assertEquals("[Host: 127.0.0.1:" + agent.httpPort() + ", Accept: text/html, */*]", sent.getHeaders().toString());
        assertEquals("name=x", new String(sent.getInputStream().readAllBytes(), StandardCharsets.UTF_8));

        // The device answers with a redirect to its own address and a cookie scoped to that
        // domain.
        Response back = agent.run("HttpResponseDataReceived_REQ", new HttpResponseDataReceivedArguments(new ResponsePart(List.of(
                new HTTPHeader("Location", "http://127.0.0.1:" + agent.httpPort() + "/home"),
                new HTTPHeader("Set-Cookie", "sid=1; Domain=127.0.0.1; Path=/"))), relay, context));
        assertTrue(back.isSuccess(), back.getRequestLogString());
        // Location is mapped back to the host and port the client addressed, and the Domain
        // attribute is removed from Set-Cookie while Path stays.
        assertEquals("[Location: http://agent1:8443/home, Set-Cookie: sid=1; Path=/]", relay.toClient.get(0).getHeaders().toString());
        // The status comes from ResponsePart and passes through unchanged.
        assertEquals(302, relay.toClient.get(0).getStatus().getStatusCode());
    }

    /** Agent file management, the FTP client and the file transfer strategies of the legacy backup/restore. */
    @Test
    void managesAgentFilesAndTransfersThemOverFtp() throws Exception {
        // The directory does not exist yet; createAgentDir makes it, and createAgentFile puts a
        // file named marker into it.
        Path agentDir = tmp.resolve("backup");
        // The legacy strategies take plain maps built by args(), with the NE name passed
        // explicitly.
        assertTrue(agent.run("createAgentDir", args("directory", agentDir.toString()), HandlerAgent.NE).isSuccess());
        assertTrue(agent.run("createAgentFile", args("directory", agentDir.toString(), "filename", "marker"), HandlerAgent.NE).isSuccess());
        assertTrue(Files.exists(agentDir.resolve("marker")));

        // The FTP server's root is tmp/ftp, so clients see this file as /backups/ne.db.
        Path ftpHome = Files.createDirectories(tmp.resolve("ftp/backups"));
        Files.writeString(ftpHome.resolve("ne.db"), "database of the NE");
        // The server accepts the test account that FileServer and the transfer arguments present;
        // TestFtpServer.port reads the port it listens on.
        FtpServer ftp = TestFtpServer.create(tmp.resolve("ftp").toFile(), "ne", "nepw", null);
        ftp.start();
        try {
            int port = TestFtpServer.port(ftp);
            Response listed = agent.run("FTPClient", args(FTPClientAgentStrategy.fileServerInfo, new FileServer(port),
                    FTPClientAgentStrategy.operation, FTPClientAgentStrategy.listFiles, FTPClientAgentStrategy.directory, "/backups"), HandlerAgent.NE);
            assertTrue(listed.isSuccess(), listed.getRequestLogString());
            // A size of 18 is the byte length of the text written above: database 8, of 2, the 3,
            // NE 2, plus three spaces.
            assertEquals(List.of(Map.of("filename", "ne.db", "size", 18, "isDirectory", false)), listed.getResponseData());

            // With transferFilesToNEKey false, files go from the NE to the agent: /backups/ne.db
            // from the NE list is expected to land in the agent directory as copy.db from the
            // agent list.
            Response fetched = agent.run("TransferFiles", args(BruTransferFilesAgentStrategy.transferFilesToNEKey, false,
                    BruTransferFilesAgentStrategy.fileTransferProtocolKey, FileTransferProtocol.FTP,
                    BruTransferFilesAgentStrategy.neIPAddressKey, "127.0.0.1", BruTransferFilesAgentStrategy.nePortKey, port,
                    BruTransferFilesAgentStrategy.neUserNameKey, "ne", BruTransferFilesAgentStrategy.neUserPasswordKey, "nepw",
                    BruTransferFilesAgentStrategy.agentDirKey, agentDir.toString(),
                    BruTransferFilesAgentStrategy.agentFileNamesListOfStringsKey, List.of("copy.db"),
                    BruTransferFilesAgentStrategy.neFileNamesListOfStringsKey, List.of("/backups/ne.db")), HandlerAgent.NE);
            assertTrue(fetched.isSuccess(), fetched.getRequestLogString());
            assertEquals("database of the NE", Files.readString(agentDir.resolve("copy.db")));
        } finally {
            // Stopped in finally, so the FTP server is shut down even when an assertion fails.
            ftp.stop();
        }
        // The directory still holds marker and copy.db, so the assertion expects the delete to
        // remove its contents too.
        assertTrue(agent.run("deleteAgentDir", args("directory", agentDir.toString()), HandlerAgent.NE).isSuccess());
        assertFalse(Files.exists(agentDir));
    }

    // ---------------------------------------------------------------- outcome mapping and errors

    @Test
    void outcomesAndErrorsBecomeFailedResponsesWithTheirRequestErrors() throws Exception {
        // Each failure type an authentication answer can report, paired with the RequestError the
        // request log is expected to carry for it.
        Map<AuthenticationFailureType, RequestError> authentication = new HashMap<>();
        authentication.put(AuthenticationFailureType.CONNECTION_REFUSED, RequestError.CONNECTION_DOWN);
        authentication.put(AuthenticationFailureType.DESTINATION_UNREACHABLE, RequestError.CONNECTION_DOWN);
        authentication.put(AuthenticationFailureType.INVALID_CREDENTIALS, RequestError.INSUFFICIENT_PRIVILEGE);
        authentication.put(AuthenticationFailureType.INVALID_SESSION_ADDRESS, RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST);
        authentication.put(AuthenticationFailureType.SERVICE_UNAVAILABLE, RequestError.OPERATION_FAILED);
        authentication.put(AuthenticationFailureType.TIMEOUT, RequestError.REQUEST_TIMEOUT);
        authentication.put(AuthenticationFailureType.OTHER_ERROR, RequestError.RESPONSE_ERROR);
        authentication.put(AuthenticationFailureType.UNKNOWN_ERROR, RequestError.RESPONSE_ERROR);
        // HashMap order is arbitrary, which does not matter here: each entry runs its own request
        // and names its type in every assertion message.
        for (Map.Entry<AuthenticationFailureType, RequestError> e : authentication.entrySet()) {
            // The outcome auth:NAME makes Outcomes deny with that failure type; for example,
            // auth:TIMEOUT expects REQUEST_TIMEOUT.
            AdapterResponse<?> r = (AdapterResponse<?>) agent.run("Outcome_REQ", new OutcomeArguments("auth:" + e.getKey().name(), null));
            assertFalse(r.isSuccess(), e.getKey().name());
            assertEquals(e.getValue(), error(r), e.getKey().name());
            assertEquals("denied by the NE", message(r));
            assertEquals(Boolean.FALSE, r.getAdapterResponseDataAsMap().get("success"), "the data stays attached");
        }

        // A RawAttrsStatusResponseData with false maps to OPERATION_FAILED, and its text becomes
        // the error message.
        Response rawAttrs = agent.run("Outcome_REQ", new OutcomeArguments("rawAttrs", null));
        assertEquals(RequestError.OPERATION_FAILED, error(rawAttrs));
        assertEquals("no such attribute", message(rawAttrs));

        // The error is the one LoggedFailure passes to its constructor, and its partial data still
        // reaches the response.
        AdapterResponse<?> failure = (AdapterResponse<?>) agent.run("Outcome_REQ", new OutcomeArguments("failure", null));
        assertFalse(failure.isSuccess());
        assertEquals(RequestError.RESPONSE_ERROR, error(failure));
        assertEquals("the error log", message(failure), "the error log wins over the message");
        assertEquals(new RawTextResponseData("partial").getAdapterDataMap(), failure.getAdapterResponseDataAsMap());

        // CannotEditAttribute leaves the response successful but records UNSUPPORTED_COMMAND and a
        // message naming the attributes in the order given.
        AdapterResponse<?> cannotEdit = (AdapterResponse<?>) agent.run("Outcome_REQ", new OutcomeArguments("cannotEdit", null));
        assertTrue(cannotEdit.isSuccess());
        assertEquals(RequestError.UNSUPPORTED_COMMAND, error(cannotEdit));
        assertEquals("The following attributes could not be set on the network element: [mtu, speed]", message(cannotEdit));
        assertEquals(message(cannotEdit), cannotEdit.getResponseErrorSummaryString());

        // the NE's answer to a failed test reaches the response
        ResourceId port = new ResourceId("1-1-3", "PORT", "Port");
        // reboot makes TestResource throw NERespondErrorFailure; the response carries a generic
        // message and the NE's text as a failed test result.
        AdapterResponse<?> neError = (AdapterResponse<?>) agent.run("TestResource_REQ", new TestResourceRequestArguments(port, "reboot"));
        assertFalse(neError.isSuccess());
        assertEquals("Command failed on NE, please see response for detail.", message(neError));
        assertEquals(new TestResourceResponseData("DENY: reboot not allowed", false).getAdapterDataMap(), neError.getAdapterResponseDataAsMap());
        // ping is refused by isActionTypeSupported, and the message names the action type.
        assertEquals("Unsupported action type: ping", message(agent.run("TestResource_REQ", new TestResourceRequestArguments(port, "ping"))));
        // The no-argument constructor leaves the resource id unset.
        assertEquals("No resource ID provided.", message(agent.run("ResetResource_REQ", new ResetResourceRequestArguments())));

        // a short or malformed partition name is a RequestFailure
        for (String ne : new String[] {"X-Path", "SDH-Path-1", "NMS-A-SDH-Path-0", "NMS-A-XYZ-Path-1"}) {
            Response bad = agent.run("RetrieveResourceRawAttrs_REQ", new EmptyArguments(), ne);
            assertEquals(RequestError.OPERATION_FAILED, error(bad), ne);
            assertTrue(message(bad).startsWith("Invalid Virtual NE Name: " + ne), message(bad));
        }
        // Static and read on every request, so the next fingerprint request sees a null answer;
        // the finally restores it for answersFingerprintAndNeighbourRequests, whatever order the
        // tests run in.
        Fingerprint.DATA = null;
        try {
            assertEquals("Fingerprint Failed - the adapter returned null.", message(agent.run("Fingerprint_REQ", new EmptyArguments())));
        } finally {
            Fingerprint.DATA = new FingerprintResponseData("Acme", "Box-9", "6.1");
        }
        // listFiles without fileServerInfo must fail; only the success flag is checked.
        Response notListed = agent.run("FTPClient", args(FTPClientAgentStrategy.operation, FTPClientAgentStrategy.listFiles), HandlerAgent.NE);
        assertFalse(notListed.isSuccess(), "no file server info");
    }

    // ---------------------------------------------------------------- helpers

    private static RequestError error(Response response) {
        // Both helpers read the current item of the request log, where cmdExecError holds the
        // RequestError and errMsg the message; an absent key gives null.
        return (RequestError) response.getRequestLog().getCurrentLogItem().get("cmdExecError");
    }

    private static String message(Response response) {
        return (String) response.getRequestLog().getCurrentLogItem().get("errMsg");
    }

    /**
     * Reads the varargs as key, value pairs: args("a", 1, "b", 2) gives {a=1, b=2}. A repeated key
     * keeps its last value, and an odd count throws ArrayIndexOutOfBoundsException on the missing
     * value.
     */
    private static Map<Object, Object> args(Object... keyValues) {
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static List<RawAttrsResourceResponseData> resources(AdapterResponse<?> response) {
        // Valid only for responses whose data is a RawAttrsResourceContainerResponseData; any
        // other data throws ClassCastException.
        return ((RawAttrsResourceContainerResponseData) response.getAdapterResponseData()).getResources();
    }

    private static List<String> entityIds(List<RawAttrsResourceResponseData> resources) {
        List<String> ids = new ArrayList<>();
        for (RawAttrsResourceResponseData r : resources) {
            ids.add(r.getResourceId().getEntityId());
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> rawAttrs(RawAttrsResourceResponseData resource) {
        // Unchecked: assumes the rawAttrs entry of the data map is a map of strings to strings.
        return (Map<String, String>) resource.getAdapterDataMap().get("rawAttrs");
    }

    /**
     * Builds a new argument set on each call, so the two create requests in the provisioning test
     * share no object. It has an ingress bandwidth profile, the value 300 with a customer VLAN
     * tag, a /30 interface address, customer ASN 65000 and the physInterfaceDescr extra parameter.
     */
    private static CreateDIAServiceRequestArguments diaArguments() {
        Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth = new HashMap<>();
        bandwidth.put(EthernetPolicingTrafficType.INGRESS, new EthernetBandwidthProfile("BW10M", 10000000L, 8000L));
        CreateDIAServiceRequestArguments args = new CreateDIAServiceRequestArguments(new InventoryId("ge-0/0/1", "ETH"),
                EthernetInterfaceRole.UNI, "300", VLANTagType.CUSTOMER_VLAN_TAG, bandwidth, "Big Co", "1 Main St", "C2",
                "Big Co DIA", "GOLD", null, "DIA");
        args.setExtraParameters(Map.of("physInterfaceDescr", "EP-UNI:Big Co:1 Main St::"));
        args.setInterfaceIPv4Addresses(Collections.singleton(IPv4Network.fromCIDRString("10.0.0.1/30")));
        args.setIPv4CustomerASN(65000);
        return args;
    }

    /** Records every trace line, at every level. */
    private static TraceLogger recording(List<String> lines) {
        return (TraceLogger) Proxy.newProxyInstance(TraceLogger.class.getClassLoader(), new Class<?>[] {TraceLogger.class},
                (proxy, method, a) -> {
                    // Methods whose names start with getLog return the proxy itself, so a logger
                    // fetched from it records into the same list.
                    if (method.getName().startsWith("getLog")) {
                        return proxy;
                    }
                    // Every is... query answers true, which enables every level.
                    if (method.getName().startsWith("is")) {
                        return true;
                    }
                    // Any other call adds each String argument, skips non-strings such as
                    // throwables and returns null; the list is a plain ArrayList, so additions are
                    // synchronized on it.
                    for (Object o : a) {
                        if (o instanceof String) {
                            synchronized (lines) {
                                lines.add((String) o);
                            }
                        }
                    }
                    return null;
                });
    }

    // ---------------------------------------------------------------- handlers the nak names

    public static class OutcomeArguments extends RequestArguments {
        private static final long serialVersionUID = 1L;

        public OutcomeArguments() {
        }

        /**
         * Stores both values as adapter data, where Outcomes reads outcome; password is null in
         * every call except the one in the first test, which checks its masking.
         */
        OutcomeArguments(String outcome, String password) {
            put("outcome", outcome);
            put("password", password);
        }
    }

    /** Answers with the outcome named by its "outcome" argument. */
    public static class Outcomes extends AgentBaseStrategy<RequestArguments, ResponseData> {
        @Override
        protected ResponseData handleRequest(RequestArguments arguments) throws RequestFailure, CannotEditAttribute {
            // The value is cast without a check, and a request lacking the outcome key makes the
            // next line throw NullPointerException.
            String outcome = (String) arguments.getAdapterDataMap().get("outcome");
            if (outcome.startsWith("auth:")) {
                AuthenticationResponseData denied = new AuthenticationResponseData();
                // substring(5) drops the five-character "auth:" prefix, so auth:TIMEOUT gives
                // TIMEOUT; valueOf throws for a name that is not a failure type.
                denied.setAuthenticationSuccessToFalse("denied by the NE", AuthenticationFailureType.valueOf(outcome.substring(5)));
                return denied;
            } else if (outcome.equals("rawAttrs")) {
                return new RawAttrsStatusResponseData(false, "no such attribute");
            } else if (outcome.equals("failure")) {
                throw new LoggedFailure();
            } else if (outcome.equals("cannotEdit")) {
                throw new CannotEditAttribute(Arrays.asList("mtu", "speed"));
            }
            // Any other outcome, such as "data", succeeds with text naming the NE the request ran
            // for.
            return new RawTextResponseData("NE " + getNeIdentifier() + " answered");
        }
    }

    /** A failure with an error log and partial data. */
    static class LoggedFailure extends RequestFailure {
        private static final long serialVersionUID = 1L;

        LoggedFailure() {
            super(RequestError.RESPONSE_ERROR, "the message");
            // errorLog and responseData are fields inherited from RequestFailure; the error test
            // expects the log to replace the message and the data to come back in the response.
            errorLog = "the error log";
            responseData = new RawTextResponseData("partial");
        }
    }

    public static class Fingerprint extends FingerprintStrategyBase {
        /**
         * Mutable and static: every fingerprint request returns whatever it holds at that moment,
         * which the error test sets to null and then restores.
         */
        static FingerprintResponseData DATA = new FingerprintResponseData("Acme", "Box-9", "6.1");

        @Override
        public FingerprintResponseData getFingerPrintData() {
            return DATA;
        }
    }

    public static class Neighbours extends NeighbourRequestHandlerBase {
        /**
         * Only getNeighbourResponseDataEntryList feeds the response; the other two throw
         * AssertionError, so any call to them surfaces as an error.
         */
        @Override
        public List<String> getNeighbourNeList() {
            throw new AssertionError("deprecated, never called");
        }

        @Override
        public List<String> getNeighbourIPList() {
            throw new AssertionError("deprecated, never called");
        }

        @Override
        public List<NeighbourResponseDataEntryBuilder> getNeighbourResponseDataEntryList() {
            return List.of(new NeighbourResponseDataEntryBuilder("NE12", "10.0.0.12"), new NeighbourResponseDataEntryBuilder("NE14", "10.0.0.14"));
        }
    }

    /** The adapter's PE service: a DIA service is named after its IPv4 BGP group. */
    public static class CreateDia extends TWCCreateDIAServiceRequestHandlerBase {
        @Override
        public TWCProviderEdgeEthernetServiceInterface getTWCEthernetService() {
            // A dynamic proxy that implements only createDIAService. Its first argument is the
            // interpreter built from the request arguments, and every other method throws
            // UnsupportedOperationException.
            return (TWCProviderEdgeEthernetServiceInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {TWCProviderEdgeEthernetServiceInterface.class}, (proxy, method, a) -> {
                        if (method.getName().equals("createDIAService")) {
                            return new InventoryId(((TWCCreateDIAServiceRequestArgsInterpreter) a[0]).getIPv4BGPGroupName(), "DIA");
                        }
                        throw new UnsupportedOperationException(method.getName());
                    });
        }
    }

    public static class CreateDiaWithoutService extends TWCCreateDIAServiceRequestHandlerBase {
        @Override
        public TWCProviderEdgeEthernetServiceInterface getTWCEthernetService() {
            // No service at all, which the provisioning test expects to become a failed request
            // with OPERATION_FAILED.
            return null;
        }
    }

    public static class AdminState extends TWCEditEndpointAdministrativeStateRequestHandlerBase {
        /**
         * Static so the test can read what the handler created by the adapter recorded;
         * synchronized so additions from the request and reads by the test do not interleave.
         */
        static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

        @Override
        public TWCEndpointAdministrativeStateService getRequestHandler() {
            // A new service for each request, recording enable or disable together with the
            // endpoint id.
            return new TWCEndpointAdministrativeStateService() {
                @Override
                public void enableEndpoint(String id) {
                    CALLS.add("enable " + id);
                }

                @Override
                public void disableEndpoint(String id) {
                    CALLS.add("disable " + id);
                }
            };
        }
    }

    public static class ServiceInventory extends ServiceInventoryRequestHandler {
        @Override
        public ServiceInventoryRetrievalInterface getRetrieveService() {
            // A proxy that answers three retrieval methods by name; any other method returns null.
            return (ServiceInventoryRetrievalInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {ServiceInventoryRetrievalInterface.class}, (proxy, method, a) -> {
                        switch (method.getName()) {
                        case "getAllVLANs":
                            VLANServiceBuilder vlan = new VLANServiceBuilder("100");
                            vlan.addMember("ge-0/0/1");
                            vlan.addMember("ge-0/0/2");
                            return List.of(vlan);
                        case "getAllQueueMappingCapabilities":
                            // One independent and one dependent capability set, which the response
                            // is expected to list together under queueMappingSetCapabilities.
                            return List.of(new QueueMappingSetCapabilitiesBuilder("QM-1", "QMS"));
                        case "getDependentQueueMappingCapabilities":
                            return List.of(new DependentQueueMappingSetCapabilitiesBuilder("QM-2", "QMS"));
                        default:
                            return null;
                        }
                    });
        }
    }

    public static class Reset extends ResetResourceRequestHandlerBase {
        /**
         * Records the entity id and reset type, separated by a space, for the exact-list check in
         * the inventory test.
         */
        static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void resetResource(ResourceId resourceId, ResetType resetType) {
            CALLS.add(resourceId.getEntityId() + " " + resetType);
        }
    }

    public static class TestResource extends TestResourceRequestHandlerBase {
        @Override
        public boolean isActionTypeSupported(String actionType) {
            // Only ping is unsupported; a null action type would throw NullPointerException here.
            return !actionType.equals("ping");
        }

        @Override
        public Pair<String, Boolean> testResource(ResourceId resourceId, String actionType) throws RequestFailure {
            // An action the NE refuses: the thrown text is what the response data carries together
            // with a false result.
            if (actionType.equals("reboot")) {
                throw new NERespondErrorFailure("DENY: reboot not allowed");
            }
            return new Pair<>(actionType + " on " + resourceId.getEntityId() + ": 0 errors", true);
        }

        @Override
        public Pair<String, Boolean> testResource(ResourceId resourceId, String actionType, Map<String, String> extraParameters) {
            throw new AssertionError("no extra parameters given");
        }
    }

    /** Path partitions with two paths, the second repeating the first one's name, and trail partitions with one trail. */
    public static class Paths extends TransmissionServicesRetrieveResourceRawAttrsRequestHandler {
        @Override
        protected List<? extends ResponseDataBuilder> getPaths() {
            // Both paths share the name Path B, so the second one must be made unique; the list is
            // a mutable ArrayList rather than the unmodifiable result of List.of.
            return new ArrayList<>(List.of(path("P-7", "Path B"), path("P-10", "Path B")));
        }

        /**
         * Each path's NMS Network Resource Id equals its resource id, which the partition's
         * maximum id is compared on.
         */
        private static ResourceBuilder path(String id, String name) {
            ResourceBuilder path = new ResourceBuilder(id, "Path", "Path");
            path.addRawAttr("NMS Network Resource Id", id);
            path.addRawAttr("Name", name);
            return path;
        }

        /**
         * Every layer other than paths and trails returns null; the assertions expect no resources
         * from those layers.
         */
        @Override protected List<? extends ResponseDataBuilder> getPhysicalConnections() { return null; }
        @Override
        protected List<? extends ResponseDataBuilder> getTrails() {
            ResourceBuilder trail = new ResourceBuilder("T-1", "Trail", "Trail");
            trail.addRawAttr("NMS Network Resource Id", "T-1");
            // Three related ids, the middle one empty, so the trail test can check that empty ids
            // are skipped and short ones accepted.
            trail.addRawAttr("Related Resource Ids", "Trail:T42:Working,,Trail:T43");
            return new ArrayList<>(List.of(trail));
        }

        @Override protected List<? extends ResponseDataBuilder> getCrossConnects() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getASONResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getControlPlaneResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getSNCResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getSNPPLinkResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getTELinkResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getMSTrails() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getNPAResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getOMSLayerResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getOCHLayerResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getOTULayerResources() { return null; }
        @Override protected List<? extends ResponseDataBuilder> getODULayerResources() { return null; }
    }

    public static class Collector extends ServiceDataCollectorRequestHandler {
        @Override
        protected com.cyvovex.adapter.base.agent.api.inventory.resource.ResourceRawRetrievalInterface getRequestHandler() {
            // The collector serves as its own retrieval interface, so collectServiceDataFromNMS
            // below is called on this same instance.
            return this;
        }

        @Override
        public void collectServiceDataFromNMS(String nmsName, Map<String, String> gatewayIPandPort, AuthenticationArguments authArgs)
                throws RequestFailure {
            // Adds a step result that appears as the Login raw attribute of the collector's
            // resource.
            addStepResultMessage("Login", "logged in as " + authArgs.getUserName());
        }
    }

    /** The proxy's callback: what goes to the device and what to the client. */
    static class Relay implements HttpProxyCallback {
        /**
         * Plain lists filled in call order; the proxy test reads index 0 of each and checks that
         * toDevice is still empty after the first part.
         */
        final List<OutgoingHttpRequestData> toDevice = new ArrayList<>();
        final List<OutgoingHttpResponseData> toClient = new ArrayList<>();

        @Override
        public void sendToDevice(OutgoingHttpRequestData requestData) {
            toDevice.add(requestData);
        }

        @Override
        public void sendToClient(OutgoingHttpResponseData responseData) {
            toClient.add(responseData);
        }
    }

    /** A part of a client's POST /login as the proxy received it. */
    static class RequestPart implements IncomingHttpRequestData {
        private final List<HTTPHeader> headers;
        private final String body;
        private final boolean complete;

        RequestPart(List<HTTPHeader> headers, String body, boolean complete) {
            this.headers = headers;
            this.body = body;
            this.complete = complete;
        }

        @Override public String getMethod() { return "POST"; }
        @Override public String getRequestURI() { return "/login"; }
        @Override public String getProtocol() { return "HTTP/1.1"; }
        @Override public String getScheme() { return "http"; }
        @Override public List<HTTPHeader> getHeaders() { return headers; }
        @Override public InputStream getInputStream() {
            // null when the part has no body, as for the header-only first part.
            return body == null ? null : new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        }
        @Override public boolean isComplete() { return complete; }
        @Override public String getLocalAddr() { return "127.0.0.1"; }
        /**
         * The agent's name and port, the same host and port that the first part's Host header
         * names.
         */
        @Override public String getLocalName() { return "agent1"; }
        @Override public int getLocalPort() { return 8443; }
        @Override public String getRemoteAddr() { return "192.0.2.7"; }
        @Override public String getRemoteHost() { return "client"; }
        @Override public int getRemotePort() { return 50123; }
    }

    /** The device's redirect after the login. */
    static class ResponsePart implements IncomingHttpResponseData {
        private final List<HTTPHeader> headers;

        ResponsePart(List<HTTPHeader> headers) {
            this.headers = headers;
        }

        /**
         * A fixed redirect status; with no body and isComplete true, the response arrives in a
         * single part, without error, timeout or session end.
         */
        @Override public HttpResponseStatus getStatus() { return new HttpResponseStatus(302, "Found"); }
        @Override public List<HTTPHeader> getHeaders() { return headers; }
        @Override public InputStream getInputStream() { return null; }
        @Override public boolean isComplete() { return true; }
        @Override public Throwable getCaughtThrowable() { return null; }
        @Override public boolean isTimeout() { return false; }
        @Override public boolean isSessionTerminated() { return false; }
    }

    /** The NE's FTP server as the file server of a listing. */
    static class FileServer implements FileServerInfo {
        private final int port;

        FileServer(int port) {
            this.port = port;
        }

        /**
         * The listing connects to the same loopback FTP server with the same test account, on the
         * port the test passes in, with root / so /backups resolves from the server root.
         */
        @Override public String getName() { return "ne-ftp"; }
        @Override public String getProtocol() { return "FTP"; }
        @Override public String getHost() { return "127.0.0.1"; }
        @Override public int getPort() { return port; }
        @Override public String getRootPath() { return "/"; }
        @Override public String getUserId() { return "ne"; }
        @Override public String getPassword() { return "nepw"; }
    }
}
