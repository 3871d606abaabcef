/*
 * Starts the SDK server once for the whole class and then runs the tests in the fixed order that
 * @Order sets. Startup sets the applicationServer property, resets the AppServer singleton, starts
 * InMemoryNmsServer and reads back the instance. The tests share the manager singletons, the
 * deploy listener, the AppServer instance and the JNDI bindings. Any test that swaps one of these
 * restores it in a finally block, because later tests expect SDK mode. Deploy messages go out
 * through publish, and their effects are checked with await because they are not visible as soon
 * as publish returns.
 */
package com.cyvovex.oss.sdk.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.impl.sdk.server.BTNEServiceImpl;
import com.cyvovex.adaptermanager.AdapterIdentifier;
import com.cyvovex.adaptersdk.test.core.ExampleAdapterNak;
import com.cyvovex.oss.sdk.server.appserver.SDKAppServer;
import com.cyvovex.oss.sdk.server.local.service.adapter.ServerAdapterManager;
import com.cyvovex.oss.sdk.server.local.service.mdata.SDKServerInterfaceGroupManager;
import com.cyvovex.oss.server.af.app.impl.InMemoryNmsServer;
import com.cyvovex.oss.server.appserver.naming.InMemoryInitialContextFactory;
import com.cyvovex.oss.server.local.service.adapter.InMemoryAdapterLocalService;
import com.cyvovex.oss.server.local.service.mdata.ServerGatewayManager;
import com.cyvovex.oss.server.local.service.mdata.ServerInterfaceGroupManager;
import com.cyvovex.oss.server.local.service.mdata.ServerNetworkElementManager;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.AssociationDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterDeployListener;
import com.cyvovex.oss.shared.adapter.AdapterDoesNotExistException;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.adapter.AdapterMessage;
import com.cyvovex.oss.shared.adapter.AdapterServiceBeanLocator;
import com.cyvovex.oss.shared.adapter.MemoryAdapterDataStore;
import com.cyvovex.oss.shared.adapter.OldAdapterManager;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.AppServerType;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.ResourceLocatorImpl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.InitialContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The adapter SDK's server side, started as SDK mode starts it (applicationServer=adapterSDK, the
 * NMS server stand-in started first): the SDK's adapter and interface-group managers, adapter
 * deployment through the deploy topic, and the lookup of the adapter local service. The working
 * directory holds the example adapter as the agent adapter package while the SDK starts.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SdkServerTest {

    /**
     * Relative path, so it resolves against the JVM working directory. startSdk creates this file
     * only if it is absent and deletes only a file it created itself.
     */
    private static final String AGENT_NAK = "cyvovex-agent-v4.nak";
    /**
     * JNDI name that the adapter local service home is bound under. ResourceLocatorImpl also
     * caches the home under this key, so binding and cache eviction must use the same string.
     */
    private static final String SERVICE_HOME = "AdapterLocalServiceLocalHome";

    private static ConnectionFactory connectionFactory;
    private static Topic deployTopic;
    /**
     * Name the adapter loader reports for the example package. It is the adapter key in every
     * manager and the base name of the .nak file in the deploy directory.
     */
    private static String exampleName;
    /**
     * Instance read after startup. Tests that change the AppServer instance put this one back with
     * type ADAPTER_SDK.
     */
    private static AppServer sdk;

    /**
     * Static, so one directory serves every test. errorPaths writes the example package here
     * again, replacing the copy left by the deploy test.
     */
    @TempDir
    static Path deployDir;

    @BeforeAll
    static void startSdk() throws Exception {
        byte[] example = ExampleAdapterNak.bytes();
        // Loading the package before startup gives the adapter name that later assertions and
        // messages use.
        exampleName = AdapterLoader.onlyInstance().loadAdapter(example).getName();
        Path agentNak = Paths.get(AGENT_NAK);
        // Only a file created here is deleted afterwards, so an agent package already in the
        // working directory is left as it was.
        boolean written = !Files.exists(agentNak);
        if (written) {
            Files.write(agentNak, example);
        }
        try {
            // The property must be set and the singleton reset before the server starts, so that
            // getInstance returns the SDK-mode server the first test expects.
            System.setProperty("applicationServer", "adapterSDK");
            AppServer.resetInstance();
            InMemoryNmsServer.start();
            sdk = AppServer.getInstance();
        } finally {
            if (written) {
                Files.delete(agentNak);
            }
        }
        connectionFactory = sdk.getConnectionFactory();
        // Looked up after startup. errorPaths later unbinds the topic and rebinds this same
        // object.
        deployTopic = (Topic) new InitialContext().lookup(AdapterDeployListener.deployTopicString);
    }

    @AfterAll
    static void stopSdk() throws Exception {
        // Deregisters the deploy listener first, then clears the property and resets the
        // singleton, so tests run later in the same JVM do not start in SDK mode.
        AdapterDeployListener.onlyInstance().deregister();
        System.clearProperty("applicationServer");
        AppServer.resetInstance();
    }

    @Test
    @Order(1)
    void startsTheSdkServerManagers() throws Exception {
        assertInstanceOf(SDKAppServer.class, sdk);
        ServerAdapterManager adapters = ServerAdapterManager.onlyInstance();
        Adapter example = adapters.getAdapter(exampleName);
        assertEquals("ExampleNE", example.getModel());
        // The data store holds only the example adapter, and the assertion message notes that the
        // two FTP packages are absent.
        assertEquals(1, adapters.getDataStore().getAllAdapters().length, "the two FTP packages are missing");
        assertEquals(SDKAppServer.SERVER_NAME, adapters.getName());

        ManagedElementPK nePK = new ManagedElementPK(1517L);
        // Registering links NE key 1517 to the adapter, so the lookup by NE key returns the same
        // instance. errorPaths uses keys 999 and null to get the null case.
        adapters.registerAdapter(example, nePK);
        assertSame(example, adapters.getAdapterByNEPK(nePK));

        SDKServerInterfaceGroupManager groups = SDKServerInterfaceGroupManager.onlyInstance();
        // The SDK manager is the ServerInterfaceGroupManager singleton itself, so code that uses
        // the generic manager sees the SDK state.
        assertSame(groups, ServerInterfaceGroupManager.onlyInstance());
        InterfaceGroupPK tl1PK = new InterfaceGroupPK("SDK-TL1");
        InterfaceGroupDetails tl1 = new InterfaceGroupDetails(tl1PK, nePK, "TL1", ManagementProtocol.TL1, null, null);
        // Order of setup: create the group, associate it with GW-1, add GW-1 to the gateway
        // manager, then make it active. Only after these steps does NE 1517 resolve to that
        // gateway.
        groups.handleCreate(tl1);
        groups.handleCreate(new AssociationDetails(tl1PK, new GatewayPK("GW-1")));
        GatewayDetails gateway = new GatewayDetails(new GatewayPK("GW-1"), new ManagedElementPK(1518L), ManagementProtocol.TL1, "127.0.0.1",
                3083, null, null);
        ServerGatewayManager.onlyInstance().add(gateway);
        groups.setActiveGateway(tl1PK, gateway.getGatewayPK());
        assertSame(tl1, groups.getInterfaceGroupDetails(nePK, "TL1"));
        assertSame(gateway, groups.getActiveGatewayForNE(nePK));

        // the SDK's NE service sees the same manager
        ServerNetworkElementManager.onlyInstance().add(new NetworkElementDetails("SDK-NE", nePK, exampleName, SDKAppServer.SERVER_NAME));
        // The service finds the NE by the name SDK-NE registered just above, then returns the
        // address and port of its active TL1 gateway under the keys neIPAddr and neIPPort.
        Map<?, ?> address = new BTNEServiceImpl().getActiveGatewayAddress("SDK-NE", ManagementProtocol.TL1);
        assertEquals("127.0.0.1", address.get("neIPAddr"));
        assertEquals(3083, address.get("neIPPort"));
    }

    @Test
    @Order(2)
    void deploysAndUndeploysAdaptersThroughTheDeployTopic() throws Exception {
        // the SDK's own manager: an undeploy from another server removes the adapter
        publish(new AdapterMessage(new AdapterIdentifier(exampleName), false, false, "server-2"));
        // Polls because the undeploy is applied after publish returns. The sender server-2 differs
        // from this SDK's name, so the message is not skipped.
        await(() -> !ServerAdapterManager.onlyInstance().getDataStore().exists(exampleName));

        // a manager that loads deployed packages from its deploy directory
        DirectoryAdapterManager manager = new DirectoryAdapterManager(deployDir);
        // Routes later deploy messages to this manager's remoteAdapterDeployed instead of the
        // SDK's manager.
        AdapterDeployListener.onlyInstance().initialize(manager);
        try {
            // The package must be on disk before the deploy message arrives, because
            // remoteAdapterDeployed reads it when the message is handled.
            Files.write(deployDir.resolve(exampleName + ".nak"), ExampleAdapterNak.bytes());
            publish(new AdapterMessage(new AdapterIdentifier(exampleName), true, false, "server-2"));
            await(() -> manager.getDataStore().exists(exampleName));
            assertEquals("ExampleNE", manager.getDataStore().getAdapter(exampleName).getModel());
            publish(new AdapterMessage(new AdapterIdentifier(exampleName), false, false, "server-2"));
            await(() -> !manager.getDataStore().exists(exampleName));
        } finally {
            // Puts the SDK's manager back even if an assertion failed, since later tests publish
            // to the listener.
            AdapterDeployListener.onlyInstance().initialize(ServerAdapterManager.onlyInstance());
        }
    }

    @Test
    @Order(3)
    void looksUpTheAdapterLocalService() throws Exception {
        InMemoryAdapterLocalService service = new InMemoryAdapterLocalService();
        try {
            // With the Spring container type, the locator returns the service set on it directly,
            // and the DBMIGRATE type gives the same result.
            AppServer.setInstance(null, AppServerType.SPRINGCONTAINER);
            AdapterServiceBeanLocator.onlyInstance().setAdapterLService(service);
            assertSame(service, AdapterServiceBeanLocator.lookupAdapterLocalService());
            AppServer.setInstance(null, AppServerType.DBMIGRATE);
            assertSame(service, AdapterServiceBeanLocator.lookupAdapterLocalService());
            // Cleared so that errorPaths can check a Spring-mode lookup with no service set.
            AdapterServiceBeanLocator.onlyInstance().setAdapterLService(null);

            // In ADAPTER_SDK mode the lookup goes through JNDI by SERVICE_HOME. The home is
            // therefore bound and any cached home evicted before the lookup.
            AppServer.setInstance(sdk, AppServerType.ADAPTER_SDK);
            InMemoryInitialContextFactory.bind(SERVICE_HOME, service.getHome());
            forgetCachedServiceHome();
            assertSame(service, AdapterServiceBeanLocator.lookupAdapterLocalService());
        } finally {
            // Unbinds and evicts the cached home so that errorPaths finds nothing in JNDI, then
            // restores the SDK AppServer.
            InMemoryInitialContextFactory.unbind(SERVICE_HOME);
            forgetCachedServiceHome();
            AppServer.setInstance(sdk, AppServerType.ADAPTER_SDK);
        }
    }

    @Test
    @Order(4)
    void errorPaths() throws Exception {
        // managers: unknown adapters, NEs, protocols and gateways
        ServerAdapterManager adapters = ServerAdapterManager.onlyInstance();
        // An unknown adapter name throws, while an unknown or null NE key gives null.
        assertThrows(AdapterDoesNotExistException.class, () -> adapters.getAdapter("no-such-adapter"));
        assertNull(adapters.getAdapterByNEPK(new ManagedElementPK(999L)));
        assertNull(adapters.getAdapterByNEPK(null));
        SDKServerInterfaceGroupManager groups = SDKServerInterfaceGroupManager.onlyInstance();
        // NE 1517 has only the TL1 group from the first test, so an unknown protocol name and
        // SNMPv2 both give null. TL1 also gives null for NE 999, which has no groups.
        assertNull(groups.getInterfaceGroupDetails(new ManagedElementPK(1517L), "NO-SUCH-PROTOCOL"));
        assertNull(groups.getInterfaceGroupDetails(new ManagedElementPK(1517L), "SNMPv2"));
        assertNull(groups.getInterfaceGroupDetails(new ManagedElementPK(999L), "TL1"));
        assertNull(groups.getActiveGatewayForNE(new ManagedElementPK(999L)));
        ManagedElementPK noGateway = new ManagedElementPK(1519L);
        // A group with no gateway association gives an NE that has a group but no active gateway,
        // which also yields null.
        groups.handleCreate(new InterfaceGroupDetails(new InterfaceGroupPK("SDK-CLI"), noGateway, "CLI", ManagementProtocol.CLI, null, null));
        assertNull(groups.getActiveGatewayForNE(noGateway));

        // deploy messages that change nothing: a missing package, an unknown adapter, our own
        // message, another object; a last valid one shows the listener has seen them all
        DirectoryAdapterManager manager = new DirectoryAdapterManager(deployDir);
        AdapterDeployListener.onlyInstance().initialize(manager);
        try {
            // remoteAdapterDeployed records missing, but no package exists for it, so the load
            // fails inside its catch.
            publish(new AdapterMessage(new AdapterIdentifier("missing"), true, false, "server-2"));
            // Undeploying an adapter the manager never held leaves it unchanged.
            publish(new AdapterMessage(new AdapterIdentifier("unknown"), false, false, "server-2"));
            Files.write(deployDir.resolve(exampleName + ".nak"), ExampleAdapterNak.bytes());
            // Sent under this SDK's own server name, so the listener skips it although the package
            // exists. Had it been handled, the data store would hold one adapter.
            publish(new AdapterMessage(new AdapterIdentifier(exampleName), true, false, SDKAppServer.SERVER_NAME));
            // A String payload is not an AdapterMessage and is ignored.
            publish("not an adapter message");
            publish(new AdapterMessage(new AdapterIdentifier("marker"), true, false, "server-2"));
            // One producer session sends these in order, so once marker is seen the earlier
            // messages have been handled. The list shows that only the two deploys from server-2
            // reached the manager.
            await(() -> manager.deployed.contains("marker"));
            assertEquals(List.of("missing", "marker"), manager.deployed);
            // Neither missing nor marker has a package in the directory, so nothing was added.
            assertEquals(0, manager.getDataStore().getAllAdapters().length);
        } finally {
            AdapterDeployListener.onlyInstance().initialize(ServerAdapterManager.onlyInstance());
        }

        // no deploy topic: only logged
        InMemoryInitialContextFactory.unbind(AdapterDeployListener.deployTopicString);
        try {
            // Initializing while the deploy topic is unbound must not throw.
            AdapterDeployListener.onlyInstance().initialize(ServerAdapterManager.onlyInstance());
        } finally {
            // Rebinding the saved topic and initializing again restores deploy handling for
            // anything that runs later.
            InMemoryInitialContextFactory.bind(AdapterDeployListener.deployTopicString, deployTopic);
            AdapterDeployListener.onlyInstance().initialize(ServerAdapterManager.onlyInstance());
        }

        // no local service: none set in Spring mode, none bound in JNDI
        try {
            // Spring mode with no service set returns null.
            AppServer.setInstance(null, AppServerType.SPRINGCONTAINER);
            assertNull(AdapterServiceBeanLocator.lookupAdapterLocalService());
            AppServer.setInstance(sdk, AppServerType.ADAPTER_SDK);
            // In SDK mode, with nothing bound under SERVICE_HOME and no cached home, the JNDI
            // lookup fails with ResourceException.
            forgetCachedServiceHome();
            assertThrows(ResourceException.class, AdapterServiceBeanLocator::lookupAdapterLocalService);
        } finally {
            AppServer.setInstance(sdk, AppServerType.ADAPTER_SDK);
        }
    }

    /** Stands in for the NMS server's adapter manager: it loads a deployed adapter's package from its deploy directory. */
    static final class DirectoryAdapterManager extends OldAdapterManager {
        /**
         * Directory read for <adapterName>.nak packages.
         */
        final Path dir;
        /**
         * Every deployed name that reached this manager, in arrival order, including names whose
         * load failed. It is copy-on-write because the test polls it while deploys are being
         * delivered.
         */
        final List<String> deployed = new CopyOnWriteArrayList<>();

        DirectoryAdapterManager(Path dir) {
            super(AdapterLoader.onlyInstance());
            this.dir = dir;
            // Its own in-memory store, so deploys here never touch the SDK manager's adapters.
            setDataStore(new MemoryAdapterDataStore());
        }

        @Override
        protected void remoteAdapterDeployed(String adapterName) {
            // Recorded before loading, so a failed load still appears in deployed.
            deployed.add(adapterName);
            try {
                addAdapter(getAdapterLoader().loadAdapter(Files.readAllBytes(dir.resolve(adapterName + ".nak"))));
            } catch (Exception e) {
                // a package that is not there is not deployed here
            }
        }
    }

    /**
     * Opens a fresh connection for each message and closes it with try-with-resources. The session
     * is not transacted, so the send needs no commit.
     */
    private static void publish(Serializable message) throws Exception {
        try (Connection connection = connectionFactory.createConnection()) {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createProducer(deployTopic).send(session.createObjectMessage(message));
        }
    }

    /**
     * Polls every 20 ms and fails the test through the assertion once 5000 ms have passed without
     * the condition holding.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "not within 5 s");
            Thread.sleep(20);
        }
    }

    /** ResourceLocatorImpl keeps the local homes it found; other tests bind their own service under the same name. */
    @SuppressWarnings("unchecked")
    private static void forgetCachedServiceHome() throws Exception {
        // Reads the private localHomeCache field by reflection and removes only the SERVICE_HOME
        // entry, leaving other cached homes in place.
        Field cache = ResourceLocatorImpl.class.getDeclaredField("localHomeCache");
        cache.setAccessible(true);
        ((Map<String, Object>) cache.get(ResourceLocatorImpl.getInstance())).remove(SERVICE_HOME);
    }
}
