/*
 * Runs the server-side adapter services against one NmsServer built in a temporary folder and
 * shared by every test. The class setup writes site override files for the adapter configuration,
 * points user.dir at them and clears the locator's cached services, so the locator builds them
 * afresh against this server. Tests share static state: the locator singleton, the in-memory
 * managers and the server's management data. Tests that change the NE's adapter, its agent
 * binding, a JNDI binding or the app server mode therefore restore it, because test order is not
 * fixed. Requests reach strategies of TestAdapter through the locator's request service.
 */
package com.cyvovex.adapter.impl.framework.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTFileManagementService;
import com.cyvovex.adapter.api.server.BTInventoryService;
import com.cyvovex.adapter.api.server.BTMonitorNEInfoContext;
import com.cyvovex.adapter.api.server.BTNEService;
import com.cyvovex.adapter.api.server.FileInformation;
import com.cyvovex.adapter.api.server.ResultLog;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.sdk.server.local.service.mdata.SDKServerInterfaceGroupManager;
import com.cyvovex.oss.server.appserver.naming.InMemoryInitialContextFactory;
import com.cyvovex.oss.server.local.service.common.Encrypter;
import com.cyvovex.oss.server.local.service.mdata.ServerGatewayManager;
import com.cyvovex.oss.server.local.service.mdata.ServerNetworkElementManager;
import com.cyvovex.oss.server.local.service.neuser.NEUserManager;
import com.cyvovex.oss.server.local.service.request.InMemoryRequestService;
import com.cyvovex.oss.server.remote.objectmodel.PrimaryKeyToDNConverter;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.SlotPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValue;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.AppServerType;
import com.cyvovex.oss.shared.request.ApplicationRequestDetailsFactory;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.RequestId;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.NESecurityCredentialType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs of the server-side adapter services (AdapterServiceLocator, BTRequestService, BTNEService,
 * BTInventoryService, BTFileManagementService, AdapterConfigurationManager), run from server-side
 * adapter code against the NMS server and agent stand-ins of NmsServer.
 */
class ServerServicesTest {

    @TempDir
    static Path tmp;

    /**
     * Serves every test; it is closed only in stop.
     */
    private static NmsServer server;

    /**
     * user.dir as it was before start, put back in stop so later code in the same JVM sees its own
     * working folder again.
     */
    private static String savedUserDir;

    /**
     * A singleton, so any service it caches outlives a single test; that is why start, stop and
     * the SDK test set services to null.
     */
    private static final AdapterServiceLocator LOCATOR = AdapterServiceLocator.onlyInstance();

    /**
     * The server must exist before the override files are written under tmp, and the files must
     * exist before any configuration is read.
     */
    @BeforeAll
    static void start() throws Exception {
        server = new NmsServer(tmp);
        // site overrides of the adapter configuration, read from <user.dir>/adapterConfigurationOverride
        Path overrides = Files.createDirectories(tmp.resolve("site/adapterConfigurationOverride"));
        // Overrides are named by vendor, vendor-model and vendor-model-version; each of the three
        // layers sets a different key, so the result shows which layer won.
        Files.writeString(overrides.resolve("Srv-configuration-override.xml"), "<configuration><color>blue</color></configuration>");
        Files.writeString(overrides.resolve("Srv-S1-configuration-override.xml"), "<configuration><size>2</size></configuration>");
        Files.writeString(overrides.resolve("Srv-S1-1.0-configuration-override.xml"), "<configuration><greeting>hi</greeting></configuration>");
        // The size element is never closed, so this file does not parse; reportsErrors expects the
        // request that reads it to fail.
        Files.writeString(overrides.resolve("Srv-S2-configuration-override.xml"), "<configuration><size>3</configuration>");
        savedUserDir = System.getProperty("user.dir");
        // Moves user.dir to the site folder, so that adapterConfigurationOverride is found under
        // it.
        System.setProperty("user.dir", tmp.resolve("site").toString());
        // A null service makes the locator look the service up again on the next get, bound to
        // this server rather than to one from an earlier class.
        LOCATOR.setRequestService(null);
        LOCATOR.setNEService(null);
        LOCATOR.setInventoryService(null);
        LOCATOR.setFileManagementService(null);
    }

    /**
     * user.dir is put back before the server closes; the NE service is cleared so no later class
     * reuses one bound to this server.
     */
    @AfterAll
    static void stop() throws Exception {
        System.setProperty("user.dir", savedUserDir);
        LOCATOR.setNEService(null);
        server.close();
    }

    /**
     * Request details for one NE and request name, under the ADAPTER_MGMT application type, with
     * an empty argument map.
     */
    private static RequestDetails details(ManagedElementPK nePK, String requestName) {
        return ApplicationRequestDetailsFactory.buildRequestDetails(nePK, requestName, ApplicationType.ADAPTER_MGMT, new HashMap<>());
    }

    /**
     * Sends ReadConfig_REQ as a typed adapter request with no arguments and an empty raw-text
     * holder for the answer.
     */
    private static AdapterResponseInterface<RawTextResponseData> readConfig(ManagedElementPK nePK) {
        return LOCATOR.getRequestService().sendAdapterRequest(LOCATOR.getAdapterRequestDetailsFactory().buildAdapterRequestDetails(
                details(nePK, "ReadConfig_REQ"), new RequestDescriptor<>("ReadConfig_REQ", false, new EmptyArguments(), new RawTextResponseData())));
    }

    /**
     * CheckNe is declared with executionContext SERVER, so it runs here; its strategy sends
     * FingerprintRequest and ReadConfig_REQ through this same request service.
     */
    @Test
    void sendsRequestsFromServerSideAdapterCode() {
        // CheckNe runs on the server (SERVER context), through its server strategy
        ResponseInterface checked = LOCATOR.getRequestService().sendRequest(details(NmsServer.NE_PK, "CheckNe"));
        assertTrue(checked.isSuccess(), checked.getRequestLogString());
        // The NE reports model S2, yet its configuration text comes from the S1 overrides, because
        // it is still bound to the S1 adapter.
        assertEquals(List.of(Map.of("vendor", "Srv", "model", "S2", "swVer", "1.0"), "hi,blue,2"), checked.getResponseData());

        // sendAsyncRequest belongs only to the implementation class, so the cast is needed; it
        // returns an id at once, and the response is then awaited from the in-memory request
        // service.
        RequestId id = ((BTRequestServiceImpl) LOCATOR.getRequestService()).sendAsyncRequest(details(NmsServer.NE_PK, "FingerprintRequest"));
        Response async = InMemoryRequestService.onlyInstance().getResponse(id, 10000);
        assertTrue(async.isSuccess(), async.getRequestLogString());
        assertEquals("S2", ((Map<?, ?>) async.getResponseData().get(0)).get("model"));

        // an equal copy of the id, as a client that kept it sends back, finds its response too
        RequestId sent = ((BTRequestServiceImpl) LOCATOR.getRequestService()).sendAsyncRequest(details(NmsServer.NE_PK, "FingerprintRequest"));
        // A new RequestId built from the id's string must still find the response, so the lookup
        // depends on the id's value and not on the object that was returned.
        Response copied = InMemoryRequestService.onlyInstance().getResponse(new RequestId(sent.getId()), 10000);
        assertTrue(copied != null && copied.isSuccess());
    }

    @Test
    void looksUpNeIdentityBindingGatewaysAndCredentials() {
        BTNEService ne = LOCATOR.getNEService();
        // Outside SDK mode the locator gives the framework implementation of this package.
        assertEquals(BTNEServiceImpl.class, ne.getClass());
        assertEquals(NmsServer.NE_PK, ne.getNePK(NmsServer.NE));
        assertEquals(NmsServer.NE, ne.getNeIdentifier(NmsServer.NE_PK));
        assertEquals(NmsServer.NE_PK.toString(), ne.getNePKString(NmsServer.NE));
        assertEquals(NmsServer.AGENT, ne.getAgentId(NmsServer.NE));
        // The active TL1 gateway of the NE is named the same as the NE itself.
        assertEquals(NmsServer.NE, ne.getActiveGateway(NmsServer.NE, ManagementProtocol.TL1));
        Map<?, ?> address = ne.getActiveGatewayAddress(NmsServer.NE, ManagementProtocol.TL1);
        assertEquals("127.0.0.1", address.get("neIPAddr"));
        assertEquals(server.tl1.getPort(), address.get("neIPPort"));
        assertEquals("admin", ne.getManagementCredentialForInterface(NmsServer.NE, "TL1").getUserName());
        assertEquals("admin", ne.getManagementCredentialForActiveAccessPoint(NmsServer.NE, "TL1").getUserName());
        assertEquals("admin", ne.getNEUserCredentials(NmsServer.NE).get("tl1UserName"));
        // All credentials come back as a list of maps; the admin entry is picked by userId, and
        // its password is the plain text "secret".
        Map<?, ?> admin = (Map<?, ?>) ne.getAllManagementCredentials().stream()
                .filter(m -> "admin".equals(((Map<?, ?>) m).get("userId"))).findFirst().get();
        assertEquals("secret", admin.get("password"));

        // the SDK's in-memory server managers, through the locator in adapter-SDK mode
        ManagedElementPK sdkPK = new ManagedElementPK(1203L);
        NEUserPK user = new NEUserPK("12-sdk");
        GatewayPK gw = new GatewayPK("12-sdk");
        InterfaceGroupPK ig = new InterfaceGroupPK("12-sdk");
        ServerNetworkElementManager.onlyInstance().add(new NetworkElementDetails("SDK12", sdkPK, "Srv-S1", null));
        ServerGatewayManager.onlyInstance().add(new GatewayDetails(gw, sdkPK, ManagementProtocol.TL1, "127.0.0.2", 3083, null, user));
        // The password is stored encrypted; the check further down expects the service to return
        // it as plain text.
        NEUserManager.onlyInstance().add(new NEUserDetails(user, "1",
                Map.of("credentialType", NESecurityCredentialType.ACCOUNT, "userId", "sdkuser", "password", Encrypter.encrypt("sdkpw"))));
        // In ADAPTER_SDK mode the locator must hand out the SDK implementation; clearing the
        // cached NE service forces that new lookup.
        AppServer.setInstance(null, AppServerType.ADAPTER_SDK);
        try {
            LOCATOR.setNEService(null);
            BTNEService sdk = LOCATOR.getNEService();
            assertInstanceOf(com.cyvovex.adapter.impl.sdk.server.BTNEServiceImpl.class, sdk);
            SDKServerInterfaceGroupManager groups = SDKServerInterfaceGroupManager.onlyInstance();
            // Without an interface group whose active gateway is set, the active-gateway and
            // credential lookups for SDK12 would have nothing to resolve.
            groups.handleCreate(new InterfaceGroupDetails(ig, sdkPK, "TL1", ManagementProtocol.TL1, user, gw));
            groups.setActiveGateway(ig, gw);
            assertEquals(sdkPK, sdk.getNePK("SDK12"));
            assertEquals("Agent86", sdk.getAgentId("SDK12"));
            assertEquals("SDK12", sdk.getActiveGateway("SDK12", ManagementProtocol.TL1));
            assertEquals("127.0.0.2", sdk.getActiveGatewayAddress("SDK12", ManagementProtocol.TL1).get("neIPAddr"));
            AuthenticationInfo auth = sdk.getManagementCredentialForActiveAccessPoint("SDK12", "TL1");
            assertEquals("sdkuser", auth.getUserName());
            assertEquals("sdkuser", sdk.getNEUserCredentials("SDK12").get("tl1UserName"));
            assertTrue(sdk.getAllManagementCredentials().stream().anyMatch(m -> "sdkpw".equals(((Map<?, ?>) m).get("password"))));
        } catch (Exception e) {
            // Checked exceptions from the SDK calls become test failures instead of having to be
            // declared.
            throw new AssertionError(e);
        } finally {
            // The mode reset and the cleared service give later tests the framework implementation
            // again, even when an assertion above failed.
            AppServer.resetInstance();
            LOCATOR.setNEService(null);
        }
    }

    @Test
    void refingerprintsRestartsAndDisconnectsAnNe() {
        BTNEService ne = LOCATOR.getNEService();
        // the NE now reports model S2: its adapter changes to the one that matches
        assertEquals(server.adapterS2.getName(), ne.reFingerPrintNeAndChangeAdapter(NmsServer.NE));
        assertEquals(server.adapterS2.getName(), server.mdata.getNeData(NmsServer.NE_PK).getAdapterName());
        // Rebinds the NE to S1 so that other tests, which expect the S1 configuration, do not
        // depend on running before this one.
        server.mdata.updateAdapter(List.of(NmsServer.NE_PK), server.adapterS1.getName());

        // an idle interface is brought up first; the NE restarts and the session comes back
        server.tl1Group.getAssociation().deactivate();
        BTMonitorNEInfoContext context = ne.prepareForMonitorRestart(NmsServer.NE);
        assertNotNull(context.getBtMonitorInterfaceGrouplistner());
        assertTrue(server.tl1Group.getAssociation().isActive());
        // Dropping the session again stands for the NE restarting; the wait must report that the
        // connection came back.
        server.tl1Group.getAssociation().deactivate();
        long start = System.currentTimeMillis();
        assertTrue(ne.waitForConnectionToRestablish(NmsServer.NE, context, 60000, 5000));
        // The wait has to end before 5000 ms pass, the value of its last argument, so it returns
        // without waiting for that full interval.
        assertTrue(System.currentTimeMillis() - start < 5000, "no poll needed");
        assertTrue(server.tl1Group.getAssociation().isActive());

        // Disconnecting closes the TL1 session and clears the NE's agent binding; the binding is
        // set back right after so later requests still reach the agent.
        ne.disconnectNetworkElement(NmsServer.NE);
        assertFalse(server.tl1Group.getAssociation().isActive());
        assertNull(ne.getAgentId(NmsServer.NE));
        server.mdata.getNeData(NmsServer.NE_PK).setAgentBinding(NmsServer.AGENT);
    }

    @Test
    void listsInventoryIdsOfOneTypeOnAnNe() {
        // The port key nests NE, shelf "1", slot "2", card "3" and port "4"; the same chain on NE2
        // shows that the lookup filters by NE and not just by type.
        PortPK port = new PortPK(new CircuitPackPK(new SlotPK(new ShelfPK(NmsServer.NE_PK, "1"), "2"), "3"), "4");
        PortPK otherNe = new PortPK(new CircuitPackPK(new SlotPK(new ShelfPK(NmsServer.NE2_PK, "1"), "2"), "3"), "4");
        server.inventory.put(PrimaryKeyToDNConverter.toDN(port), MOType.PORT, new InventoryId("1-2-3-4", "Port"));
        server.inventory.put(PrimaryKeyToDNConverter.toDN(otherNe), MOType.PORT, new InventoryId("1-2-3-4", "OtherPort"));
        // TTPs live in their own store, so the TTP lookup must read from it rather than from the
        // inventory map.
        server.ttps.putTTP(PrimaryKeyToDNConverter.toDN(port), new TTPValue("och-1", "OCH"));
        BTInventoryService inventory = LOCATOR.getInventoryService();
        // Both results are copied into lists, so equality does not depend on the collection type
        // the service returns.
        assertEquals(List.of(new InventoryId("1-2-3-4", "Port")), new ArrayList<>(inventory.lookupAllInventoryIds(NmsServer.NE, MOType.PORT)));
        assertEquals(List.of(new InventoryId("och-1", "OCH")), new ArrayList<>(inventory.lookupAllInventoryIds(NmsServer.NE, MOType.TTP)));
    }

    @Test
    void worksOnARemoteFileServer() throws Exception {
        BTFileManagementService files = LOCATOR.getFileManagementService();
        ResultLog log = new ResultLog();
        FileServerInfo fs = files.getFileServer(NmsServer.FS);
        // The file server's password is returned as plain text.
        assertEquals("ftppw", fs.getPassword());
        // parameters in the order of the implementation: file server first
        assertTrue(files.createDir(NmsServer.FS, "/backups", log), log.toString());
        assertTrue(files.createDir(NmsServer.FS, "/backups/ne12", log), log.toString());
        assertTrue(files.createFile(NmsServer.FS, "config v1", "a.cfg", "/backups/ne12", log), log.toString());
        List<FileInformation> listing = files.listDirectory(NmsServer.FS, "/backups/ne12", log);
        assertEquals(1, listing.size());
        assertEquals("a.cfg", listing.get(0).getName());
        assertEquals(List.of("ne12"), files.listDir(NmsServer.FS, "/backups", true, log));
        // The copy leaves a.cfg in /backups/ne12; the agent copy further down still reads it from
        // there.
        assertTrue(files.copyFiles(NmsServer.FS, List.of("a.cfg"), "/backups/ne12", "/backups", log), log.toString());
        assertTrue(files.renameFiles(NmsServer.FS, "/backups", List.of("a.cfg"), List.of("b.cfg"), log), log.toString());
        assertEquals("config v1", new String(files.retrieveFile(NmsServer.FS, "/backups", "b.cfg", log), StandardCharsets.UTF_8));
        assertTrue(files.deleteFile(NmsServer.FS, "b.cfg", "/backups", log), log.toString());
        // Checks the deletion on the FTP server's disk, not only through the service's return
        // value.
        assertFalse(Files.exists(server.ftpHome.resolve("backups/b.cfg")));
        // The login folder of the FTP user is the root "/".
        assertEquals("/", files.pwd(NmsServer.FS, true, log));

        Path agentDir = tmp.resolve("agent/ne12");
        // The agent folder lies on the local disk, so the copied file can be read directly;
        // copying it back then puts it in /backups/up on the server.
        assertTrue(files.copyFilesToAgent(NmsServer.FS, NmsServer.NE, List.of("a.cfg"), "/backups/ne12", agentDir.toString(), log), log.toString());
        assertEquals("config v1", Files.readString(agentDir.resolve("a.cfg")));
        assertTrue(files.copyFilesToServer(NmsServer.FS, NmsServer.NE, List.of("a.cfg"), agentDir.toString(), "/backups/up", log), log.toString());
        assertEquals("config v1", Files.readString(server.ftpHome.resolve("backups/up/a.cfg")));
    }

    @Test
    void loadsTheAdapterConfigurationWithSiteOverrides() {
        // NE_PK is bound to the S1 adapter at version 1.0, so the Srv, Srv-S1 and Srv-S1-1.0
        // overrides all apply, while the Srv-S2 one does not.
        AdapterResponseInterface<RawTextResponseData> config = readConfig(NmsServer.NE_PK);
        assertTrue(config.isSuccess(), config.getRequestLogString());
        // greeting from Srv-S1-1.0, size from Srv-S1, color from Srv; nothing left of the adapter's own values
        assertEquals("hi,blue,2", config.getAdapterResponseDataAsMap().get("rawText"));
    }

    @Test
    void reportsErrors() throws Exception {
        BTNEService ne = LOCATOR.getNEService();
        // unknown NE
        assertNull(ne.getNePK("NE-unknown"));
        assertNull(ne.getAgentId("NE-unknown"));
        assertNull(ne.reFingerPrintNeAndChangeAdapter("NE-unknown"));
        // CLI is not one of the adapter's interfaces, so there is no credential for it.
        assertNull(ne.getManagementCredentialForInterface(NmsServer.NE, "CLI"));
        ManagedElementPK notOnAgent = new ManagedElementPK(1299L);
        // NE99 is bound to the agent in the management data only, so the agent refuses the request
        // and says so in the log.
        server.mdata.putNe(notOnAgent, new NetworkElementDetails("NE99", notOnAgent, server.adapterS1.getName(), NmsServer.AGENT));
        ResponseInterface lost = LOCATOR.getRequestService().sendRequest(details(notOnAgent, "FingerprintRequest"));
        assertFalse(lost.isSuccess());
        assertTrue(lost.getRequestLogString().contains("not managed by this agent"), lost.getRequestLogString());

        // the management-data service cannot be looked up
        InMemoryInitialContextFactory.unbind("ManagementDataLocalServiceLocalHome");
        try {
            assertThrows(IllegalStateException.class, () -> ne.getNePK(NmsServer.NE));
        } finally {
            InMemoryInitialContextFactory.bind("ManagementDataLocalServiceLocalHome", server.mdata.getHome());
        }

        // no such file server
        ResultLog log = new ResultLog();
        // An unknown file server gives null; createDir returns false and logs one fixed sentence.
        assertNull(LOCATOR.getFileManagementService().getFileServer("FS-unknown"));
        assertFalse(LOCATOR.getFileManagementService().createDir("FS-unknown", "/backups/x", log));
        assertEquals("Unable to create directory on remote file server.", log.toString());

        // a site override that does not parse
        AdapterResponseInterface<RawTextResponseData> config = readConfig(NmsServer.NE2_PK);
        assertFalse(config.isSuccess());
        assertTrue(config.getRequestLogString().contains("Error parsing Adapter configuration override file 'Srv-S2-configuration-override.xml'"),
                config.getRequestLogString());
    }
}
