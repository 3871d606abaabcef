/*
 * Builds an in-process agent for the request handler tests. The constructor writes a fallback
 * configuration if none is set, starts the web server and loads an adapter from an in-memory zip
 * whose request profiles come from the caller. It then registers two network elements, each with
 * gateways, interface groups and logins, in the singleton ManagementDataController. The run
 * overloads build a test request for a named NE and execute it, returning the Response. Because
 * the controller is process-wide, close() undoes the registrations: it deactivates the NE's three
 * associations and gateways, removes both elements and their groups, and stops the devices and the
 * web server.
 */
package com.cyvovex.adapter.base;

import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.base.capability.api.NEInterfaceListCapabilityBase;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.ne.CLIDevice;
import com.cyvovex.oss.agent.ne.TL1Device;
import com.cyvovex.oss.agent.request.AdapterRequestFactory;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The agent as the handler tests run it: an adapter loaded from a nak whose request profiles name
 * the test handlers, and one NE with a TL1 and a CLI interface on their NE stand-ins and an HTTP
 * interface on a small web server.
 */
public final class HandlerAgent implements AutoCloseable {

    /**
     * Name and key of the NE that the two-argument run targets; run maps this name back to NE_PK,
     * and every gateway built by gateway() carries NE_PK.
     */
    static final String NE = "NE13";
    static final ManagedElementPK NE_PK = new ManagedElementPK(1313L);
    /** The virtual NE that collects service data from an NMS, reached over TL1. */
    static final String COLLECTOR = "NMS-A-SDH-Collect";
    /**
     * Key of the collector; run maps COLLECTOR to it, and the constructor registers the
     * collector's gateway and TL1 group under it.
     */
    static final ManagedElementPK COLLECTOR_PK = new ManagedElementPK(1314L);

    /**
     * The two devices serve the NE's TL1 and CLI interfaces on ports read with getPort(); the
     * constructor gives each the admin account that every LoginInfo built in group() presents.
     */
    final TL1Device tl1 = new TL1Device(NE);
    final CLIDevice cli = new CLIDevice(NE);
    /** The NE's web server, the address of its HTTP interface. */
    final HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    /**
     * Set once in the constructor; both registered NetworkElements and every test request refer to
     * this instance.
     */
    final Adapter adapter;

    /**
     * @param requests request elements of requestProfiles.xml
     */
    HandlerAgent(String requests) throws Exception {
        // Runs first so the configuration system properties exist before the adapter loader and
        // the management data controller are used.
        configure();
        web.start();
        // The requests string becomes the body of requestProfiles.xml inside the zip bytes built
        // by nak().
        adapter = AdapterLoader.onlyInstance().loadAdapter(nak(requests));
        // The adapter gets a protocol adapter built around itself before any element or request
        // refers to it.
        adapter.setProtocolAdapter(new ProtocolAdapterImpl(adapter));
        tl1.addUser("admin", "secret");
        cli.addUser("admin", "secret");
        ManagementDataController mdc = ManagementDataController.onlyInstance();
        // The TL1 gateway is created once and used twice: as the gateway the NE is added with, and
        // as the association target of the TL1 group.
        Gateway tl1Gateway = gateway("H13-TL1", tl1.getPort(), ManagementProtocol.TL1);
        mdc.getNetworkElementManager().add(new NetworkElement(NE, NE_PK, adapter), tl1Gateway);
        group("TL1", ManagementProtocol.TL1, tl1Gateway);
        // CLI and HTTP each get a gateway of their own; the group names must match the interface
        // names that Interfaces declares.
        group("CLI", ManagementProtocol.CLI, gateway("H13-CLI", cli.getPort(), ManagementProtocol.CLI));
        group("HTTP", ManagementProtocol.HTTP, gateway("H13-HTTP", httpPort(), ManagementProtocol.HTTP));
        // Built inline rather than through gateway(), because gateway() always keys to NE_PK; this
        // gateway belongs to COLLECTOR_PK and points at the web server's port.
        Gateway nms = new Gateway(new GatewayPK("H13-NMS"), COLLECTOR_PK, new IPAddress("127.0.0.1", httpPort()), ConnectionProtocol.RAW,
                ManagementProtocol.TL1);
        mdc.getNetworkElementManager().add(new NetworkElement(COLLECTOR, COLLECTOR_PK, adapter), nms);
        // The four-argument group() keys the collector's group, its association and its login to
        // COLLECTOR_PK instead of NE_PK.
        group(COLLECTOR_PK, "TL1", ManagementProtocol.TL1, nms);
    }

    /**
     * The server was created on port 0, so the system picked a free port, and it is only known by
     * asking the bound address; both gateways that point at the web server use it.
     */
    int httpPort() {
        return web.getAddress().getPort();
    }

    /**
     * Each gateway from here points at the loopback address over a RAW connection and belongs to
     * NE_PK; only the id, port and protocol vary.
     */
    private static Gateway gateway(String id, int port, ManagementProtocol protocol) {
        return new Gateway(new GatewayPK(id), NE_PK, new IPAddress("127.0.0.1", port), ConnectionProtocol.RAW, protocol);
    }

    private static void group(String name, ManagementProtocol protocol, Gateway gateway) {
        group(NE_PK, name, protocol, gateway);
    }

    /**
     * Each call creates its own LoginInfo with the account the devices accept. It links the group
     * to the gateway through an Association keyed to the same element, then adds both the group
     * and the login to the singleton controller's managers.
     */
    private static void group(ManagedElementPK nePK, String name, ManagementProtocol protocol, Gateway gateway) {
        LoginInfo login = new LoginInfo("admin", "secret", null, null, null, null);
        InterfaceGroup group = new InterfaceGroup(nePK, name, protocol, login, false, Map.of());
        group.setAssociation(new Association(group, gateway, nePK));
        ManagementDataController.onlyInstance().getInterfaceGroupManager().add(group);
        ManagementDataController.onlyInstance().getLoginInfoManager().add(login);
    }

    /** Runs the named request with the given arguments for the NE, as the agent runs a request from the NMS. */
    Response run(String requestName, RequestArguments arguments) throws IOException {
        // Copies the arguments' adapter data map into a new HashMap, so the request works on its
        // own map, and targets NE.
        return run(requestName, new HashMap<Object, Object>(arguments.getAdapterDataMap()), NE);
    }

    /**
     * As above, for another NE: the collector, or a virtual NE the agent knows only by its
     * identifier (e.g. a transmission-services partition), without management data.
     */
    Response run(String requestName, RequestArguments arguments, String neName) throws IOException {
        return run(requestName, new HashMap<Object, Object>(arguments.getAdapterDataMap()), neName);
    }

    /** A request with plain map arguments, as legacy strategies take them. */
    Response run(String requestName, Map<Object, Object> arguments, String neName) throws IOException {
        // Known names map to their fixed keys; any other name gets 2000 plus the absolute
        // remainder of its hash by 1000, a key from 2000 to 2999. For example, a hash of -1234567
        // leaves -567, giving 2567. Taking abs after % keeps the value within ±999, so
        // Integer.MIN_VALUE cannot overflow, but distinct names can share a key.
        ManagedElementPK nePK = NE.equals(neName) ? NE_PK
                : COLLECTOR.equals(neName) ? COLLECTOR_PK : new ManagedElementPK(2000L + Math.abs(neName.hashCode() % 1000));
        // Builds the request as the network agent application, with a fixed user, command name and
        // marshalled cookie, then returns the response its doRequest produces.
        return ((Request) AdapterRequestFactory.getInstance().buildTestRequest(ApplicationType.NETWORK_AGENT, "tester",
                requestName, arguments, nePK, adapter, neName, "cmd", new MarshalledObject<>("cookie"))).doRequest();
    }

    private static void configure() throws IOException {
        // A directory is set up only when ossConfigDir is unset; an existing setting is kept, and
        // ossConfigFile is then left as it is too.
        if (System.getProperty("ossConfigDir") == null) {
            // Created under target as a minimal empty configuration; createDirectories and
            // writeString overwrite it without error on later runs.
            Path dir = Files.createDirectories(Paths.get("target", "test-config-handlers").toAbsolutePath());
            Files.writeString(dir.resolve("oss-config.xml"), "<configuration/>\n");
            System.setProperty("ossConfigDir", dir.toString());
            System.setProperty("ossConfigFile", "oss-config.xml");
        }
    }

    /**
     * Assembles the adapter archive in memory: adapterInfo.xml names the two component files,
     * capabilityProfiles.xml maps the interface list capability to Interfaces, and
     * requestProfiles.xml wraps the caller's request elements, inserted as given without escaping.
     */
    private static byte[] nak(String requests) throws IOException {
        Map<String, String> files = new HashMap<>();
        files.put("adapterInfo.xml", "<adapterInfo vendor=\"Handlers\" model=\"H13\" adapterVersion=\"R6.1\" author=\"handler tests\""
                + " neVersion=\"1.0\"><neTypes><neType name=\"HandlerNE\"/></neTypes><components>"
                + "<component type=\"CapabilityProfiles\" filename=\"capabilityProfiles.xml\"/>"
                + "<component type=\"RequestProfiles\" filename=\"requestProfiles.xml\"/></components></adapterInfo>");
        files.put("capabilityProfiles.xml", "<capabilityMap><capability name=\"NEInterfaceListCapability\" class=\""
                + Interfaces.class.getName() + "\"/></capabilityMap>");
        files.put("requestProfiles.xml", "<requestMap>" + requests + "</requestMap>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // HashMap iteration order decides the entry order in the zip, and that order is
            // unspecified; each entry gets an XML declaration and is written as UTF-8 bytes.
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + f.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // Read only after the try block has closed the stream, since closing writes the zip's
        // central directory and without it the bytes are not a complete archive.
        return bytes.toByteArray();
    }

    /** The adapter's interfaces: TL1, CLI and HTTP. */
    public static class Interfaces extends NEInterfaceListCapabilityBase {
        /**
         * The three names must equal the InterfaceGroup names registered in the constructor and
         * the interface attribute of request profiles; each takes account credentials.
         */
        @Override
        public NEInterfaceListCapabilityBuilder getCapability() {
            return new NEInterfaceListCapabilityBuilder()
                    .add(new NEInterfaceCapabilityBuilder("TL1", ManagementProtocol.TL1, CredentialType.ACCOUNT))
                    .add(new NEInterfaceCapabilityBuilder("CLI", ManagementProtocol.CLI, CredentialType.ACCOUNT))
                    .add(new NEInterfaceCapabilityBuilder("HTTP", ManagementProtocol.HTTP, CredentialType.ACCOUNT));
        }
    }

    @Override
    public void close() throws IOException {
        // Only the NE's three groups are looked up here; if a lookup finds no group, the next line
        // throws and the rest of close() is skipped.
        for (String name : new String[] {"TL1", "CLI", "HTTP"}) {
            InterfaceGroup g = ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(NE_PK, name);
            g.getAssociation().deactivate();
            g.getAssociation().getGateway().deactivate();
        }
        // Runs after the deactivation and covers both keys, removing each element and the
        // interface groups registered under it.
        for (ManagedElementPK pk : new ManagedElementPK[] {NE_PK, COLLECTOR_PK}) {
            ManagementDataController.onlyInstance().getNetworkElementManager().remove(pk);
            ManagementDataController.onlyInstance().getInterfaceGroupManager().remove(pk);
        }
        tl1.close();
        cli.close();
        // A delay of 0 stops the server without waiting for exchanges in progress.
        web.stop(0);
    }
}
