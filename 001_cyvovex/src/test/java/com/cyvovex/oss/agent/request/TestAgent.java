/*
 * Runs the network agent inside a test JVM. It writes a minimal configuration, loads an adapter
 * from a zip built in memory and registers NE "NE1" with three interface groups, each behind a
 * gateway on a local protocol device. The adapter's profiles name the nested strategy classes of
 * this class, so the agent loads them from here. Tests build requests with request(), read command
 * responses from RESULTS and steer HoldStrategy through the static latches. close() undoes the
 * registrations in the management data singletons and then stops the devices.
 */
package com.cyvovex.oss.agent.request;

import com.cyvovex.adapter.api.agent.AgentRequestService;
import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.CommandDefinitionInterface;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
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
import com.cyvovex.oss.agent.ne.SnmpDevice;
import com.cyvovex.oss.agent.ne.TL1Device;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.cyvovex.oss.shared.type.ApplicationType;

/**
 * The agent as the tests run it: an adapter loaded from a small nak, one NE "NE1" with a TL1, a CLI
 * and an SNMP interface, each on its own NE stand-in, in the agent's management data.
 */
public final class TestAgent implements AutoCloseable {

    static final String NE = "NE1";
    /**
     * The one key that ties the NE, every gateway, every interface group and every request
     * together.
     */
    static final ManagedElementPK NE_PK = new ManagedElementPK(4711L);

    /** The command responses of the strategies below, by request name. */
    static final Map<String, CommandResponseInterface> RESULTS = new ConcurrentHashMap<>();
    /** Opened by the test to let HoldStrategy finish; HOLDING counts down once it runs. */
    static volatile CountDownLatch release = new CountDownLatch(0);
    /**
     * Both latches start at zero, so await returns at once and HoldStrategy does not block unless
     * a test first installs new latches.
     */
    static volatile CountDownLatch holding = new CountDownLatch(0);

    final TL1Device tl1 = new TL1Device(NE);
    final CLIDevice cli = new CLIDevice(NE);
    /**
     * The two community strings match the ones given to the SNMP LoginInfo in the constructor.
     */
    final SnmpDevice snmp = new SnmpDevice("public", "private");
    final Adapter adapter;
    final InterfaceGroup tl1Group;
    final InterfaceGroup cliGroup;

    /**
     * configure() runs first so the system properties point ConfigManager at a configuration
     * before anything else here reads it.
     */
    TestAgent() throws Exception {
        configure();
        adapter = AdapterLoader.onlyInstance().loadAdapter(nak());
        ProtocolAdapterImpl protocolAdapter = new ProtocolAdapterImpl(adapter);
        // The name-to-OID mappings go on the MIB manager before it is attached to the adapter, so
        // strategies can use these names.
        protocolAdapter.getMibManager().define("ifDescr", "1.3.6.1.2.1.2.2.1.2", "OctetString");
        protocolAdapter.getMibManager().define("ifType", "1.3.6.1.2.1.2.2.1.3", "Integer32");
        adapter.setProtocolAdapter(protocolAdapter);

        tl1.addUser("admin", "secret");
        cli.addUser("admin", "secret");
        ManagementDataController mdc = ManagementDataController.onlyInstance();
        Gateway tl1Gateway = gateway("TL1", tl1.getPort(), ManagementProtocol.TL1);
        // The NE is registered with the TL1 gateway; the CLI and SNMP gateways are reached only
        // through the associations of their groups.
        mdc.getNetworkElementManager().add(new NetworkElement(NE, NE_PK, adapter), tl1Gateway);
        tl1Group = group("TL1", ManagementProtocol.TL1, new LoginInfo("admin", "secret", null, null, null, null), tl1Gateway);
        cliGroup = group("CLI", ManagementProtocol.CLI, new LoginInfo("admin", "secret", null, null, null, null),
                gateway("CLI", cli.getPort(), ManagementProtocol.CLI));
        // The SNMP group is kept in no field; close() finds it again by its name.
        group("SNMP", ManagementProtocol.SNMPv2, new LoginInfo(null, null, "public", "private", "public", null),
                gateway("SNMP", snmp.getPort(), ManagementProtocol.SNMPv2));
    }

    private static Gateway gateway(String id, int port, ManagementProtocol protocol) {
        return new Gateway(new GatewayPK(id), NE_PK, new IPAddress("127.0.0.1", port), ConnectionProtocol.RAW, protocol);
    }

    private static InterfaceGroup group(String name, ManagementProtocol protocol, LoginInfo login, Gateway gateway) {
        InterfaceGroup group = new InterfaceGroup(NE_PK, name, protocol, login, false, Map.of("MAC", "00:11:22:33:44:55"));
        // The association links the group to its gateway; close() deactivates both through it.
        group.setAssociation(new Association(group, gateway, NE_PK));
        ManagementDataController.onlyInstance().getInterfaceGroupManager().add(group);
        // Each group registers its own LoginInfo instance, even where the account values are the
        // same.
        ManagementDataController.onlyInstance().getLoginInfoManager().add(login);
        return group;
    }

    /** A request as the agent builds it for the NMS, through AdapterRequestFactory. */
    Request request(String name, Map<String, Object> args) throws IOException {
        // The arguments are copied into a new HashMap, so callers can pass immutable maps such as
        // Map.of and their maps are not shared with the request.
        return (Request) AdapterRequestFactory.getInstance().buildTestRequest(ApplicationType.NETWORK_AGENT, "tester",
                name, new HashMap<>(args), NE_PK, adapter, NE, "cmd", new MarshalledObject<>("cookie"));
    }

    /** The main configuration, with a short request lock wait for the contention test. */
    public static void configure() throws IOException {
        // The directory is set up only when no ossConfigDir is set, so repeated calls keep the
        // first setup.
        if (System.getProperty("ossConfigDir") == null) {
            Path dir = Files.createDirectories(Paths.get("target", "test-config-agent").toAbsolutePath());
            Files.writeString(dir.resolve("oss-config.xml"), "<configuration/>\n");
            System.setProperty("ossConfigDir", dir.toString());
            System.setProperty("ossConfigFile", "oss-config.xml");
        }
        // This runs on every call. A request that cannot take its lock gives up after 300 ms
        // instead of the configured default.
        ConfigManager.getConfiguration().setProperty("request.default-lock-wait-time-msec", 300);
    }

    private static byte[] nak() throws IOException {
        // This gives the binary-name prefix of nested classes, e.g.
        // "com.cyvovex.oss.agent.request.TestAgent$" plus "SendStrategy" makes
        // "...TestAgent$SendStrategy", the form a class loader needs for a nested class.
        String strategy = TestAgent.class.getName().replace("TestAgent", "TestAgent$");
        Map<String, String> files = new HashMap<>();
        // The components element names the three other files of the package, which are added below
        // under the same names.
        files.put("adapterInfo.xml", "<adapterInfo vendor=\"Test\" model=\"T1\" adapterVersion=\"R6.1\" author=\"agent tests\""
                + " neVersion=\"1.0\"><neTypes><neType name=\"TestNE\"/></neTypes><components>"
                + "<component type=\"CommsInterfaces\" filename=\"interfaceData.xml\"/>"
                + "<component type=\"CapabilityProfiles\" filename=\"capabilityProfiles.xml\"/>"
                + "<component type=\"RequestProfiles\" filename=\"requestProfiles.xml\"/></components></adapterInfo>");
        // The interface names must match those in Interfaces and the interface attributes of
        // requestProfiles.xml.
        files.put("interfaceData.xml", "<interfaceData>"
                + "<interface name=\"TL1\" applicationProtocol=\"TL1\"><communications name=\"raw\" port=\"3083\" connectionProtocol=\"RAW\" transportProtocol=\"TCP\"/></interface>"
                + "<interface name=\"CLI\" applicationProtocol=\"CLI\"><communications name=\"raw\" port=\"23\" connectionProtocol=\"RAW\" transportProtocol=\"TCP\"/></interface>"
                + "<interface name=\"SNMP\" applicationProtocol=\"SNMPv2\"><communications name=\"udp\" port=\"161\" connectionProtocol=\"RAW\" transportProtocol=\"UDP\"/></interface>"
                + "</interfaceData>");
        files.put("capabilityProfiles.xml", "<capabilityMap><capability name=\"NEInterfaceListCapability\" class=\""
                + strategy + "Interfaces\"/></capabilityMap>");
        // Each request uses a different lock kind. Hold locks the whole NE on the TL1 interface,
        // so while it waits, other requests for NE1 contend with it.
        files.put("requestProfiles.xml", "<requestMap>"
                + "<request name=\"SendTL1\" class=\"" + strategy + "SendStrategy\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"SendCLI\" class=\"" + strategy + "SendStrategy\" executionContext=\"AGENT\" interface=\"CLI\" lock=\"OPEN\"/>"
                + "<request name=\"SendSNMP\" class=\"" + strategy + "SendStrategy\" executionContext=\"AGENT\" interface=\"SNMP\" lock=\"REQUEST\"/>"
                + "<request name=\"Hold\" class=\"" + strategy + "HoldStrategy\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"NE\"/>"
                + "</requestMap>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream writes the zip's central directory, so toByteArray must come after
        // the try block.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                // Every entry gets an XML declaration with UTF-8, matching the bytes written.
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + f.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Override
    public void close() throws IOException {
        // Each association is deactivated before its gateway, and all of them before the NE and
        // the groups are removed from the management data.
        for (String name : new String[] {"TL1", "CLI", "SNMP"}) {
            InterfaceGroup g = ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(NE_PK, name);
            g.getAssociation().deactivate();
            g.getAssociation().getGateway().deactivate();
        }
        ManagementDataController.onlyInstance().getNetworkElementManager().remove(NE_PK);
        ManagementDataController.onlyInstance().getInterfaceGroupManager().remove(NE_PK);
        // The devices are closed last, after nothing in the agent refers to them.
        tl1.close();
        cli.close();
        snmp.close();
    }

    /** The adapter's interfaces: TL1, CLI and SNMPv2. */
    public static class Interfaces extends NEInterfaceListCapabilityBase {
        @Override
        public NEInterfaceListCapabilityBuilder getCapability() {
            // The three names and protocols must agree with interfaceData.xml; SNMP uses a
            // community string and the other two use an account.
            return new NEInterfaceListCapabilityBuilder()
                    .add(new NEInterfaceCapabilityBuilder("TL1", ManagementProtocol.TL1, CredentialType.ACCOUNT))
                    .add(new NEInterfaceCapabilityBuilder("CLI", ManagementProtocol.CLI, CredentialType.ACCOUNT))
                    .add(new NEInterfaceCapabilityBuilder("SNMP", ManagementProtocol.SNMPv2, CredentialType.COMMUNITY_STRING));
        }
    }

    /**
     * Sends the protocol message in argument "message" (with the timeout in argument "timeout", if
     * any) and answers with its attributes, success and log.
     */
    public static class SendStrategy implements AgentRequestStrategyInterface {
        @Override
        public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
            AgentRequestService service = AgentServiceLocator.onlyInstance().getAgentRequestService();
            ResponseInterface response = service.createResponse(request);
            // The timeout is optional. When present it must be an Integer, or the cast below
            // throws ClassCastException.
            Object timeout = request.getArguments().get("timeout");
            ProtocolMessage message = (ProtocolMessage) request.getArguments().get("message");
            CommandDefinitionInterface definition = timeout == null
                    ? AgentCommandFactory.buildCommandDefinition(request, response, "send")
                    : AgentCommandFactory.buildCommandDefinition(request, response, "send", (Integer) timeout);
            // The raw command response is kept under the request name, e.g. "SendTL1", so a test
            // can inspect it; a later request of the same name replaces it.
            CommandResponseInterface result = service.sendCommand(AgentCommandFactory.buildCommand(request, definition, message));
            RESULTS.put(request.getRequestName(), result);
            response.setSuccess(result.isSuccess());
            // The response copies success and attributes from the command result and logs it under
            // the step name "send".
            response.setResponseData(result.getAttributeList());
            response.addLog("send", result.isSuccess(), result.getRequestError(), result.getRequestLogString());
            return response;
        }
    }

    /** Runs until the test opens release. */
    public static class HoldStrategy implements AgentRequestStrategyInterface {
        @Override
        public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
            // The count-down comes before the wait, so a test awaiting holding knows this request
            // already holds its NE lock.
            holding.countDown();
            try {
                // The wait is bounded at ten seconds. When it times out, the result is ignored and
                // the request still answers with success.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early. The flag is restored and a successful response
                // is still returned.
                Thread.currentThread().interrupt();
            }
            ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().createResponse(request);
            response.setSuccess(true);
            return response;
        }
    }
}
