package com.cyvovex.example.run;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adaptersdk.test.core.TestResult;
import com.cyvovex.adaptersdk.test.core.plugin.ParameterizedTest;
import com.cyvovex.adaptersdk.test.core.runtime.testsuite.AdapterHarness;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.ne.TL1Device;
import com.cyvovex.oss.server.af.app.impl.InMemoryNmsServer;
import com.cyvovex.oss.server.application.adapterservices.BTAdapter;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.request.ApplicationRequestDetailsFactory;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Runs the example adapter (example.nak) in the stand-in hosts, doing the host's part and no more:
 * starts the stand-ins, puts a TL1 NE stand-in up on 127.0.0.1 that answers RTRV-NETYPE and RTRV-NE
 * from its table, registers it with the example adapter on the agent and on the server, sends
 * Fingerprint_REQ and RetrieveNE_REQ through the server's request service and runs one SDK test
 * case (Fingerprint_REQ) through AdapterHarness. Prints each response and the test result.
 * <p>
 * Usage: {@code RunExample [neName [nakFile]]}: the NE the requests go to, by default the NE
 * stand-in; any other name is an NE the server knows but the agent does not manage. The exit status
 * is 0 when both requests and the test pass, 1 otherwise.
 */
public final class RunExample {

    static final String NE = "EXAMPLE-1";
    static final String AGENT = "Agent1";

    private RunExample() {
    }

    public static void main(String[] args) throws Exception {
        System.exit(run(args.length > 0 ? args[0] : NE, Paths.get(args.length > 1 ? args[1] : "example/target/example.nak")));
    }

    static int run(String neName, Path nak) throws Exception {
        // outside a container the app server is NoContainerAppServer, which starts the NMS-server stand-in
        AppServer.getInstance();
        InMemoryNmsServer server = InMemoryNmsServer.start();
        try (TL1Device tl1 = new TL1Device(NE)) {
            tl1.addUser("admin", "secret");
            tl1.addReply("RTRV-NETYPE", "COMPLD", "\"Example,ExampleNE,1.2\"");
            tl1.addReply("RTRV-NE", "COMPLD", "\"" + NE + ":ExampleNE,1.2,IS-NR\"");
            Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(Files.readAllBytes(nak));
            adapter.setProtocolAdapter(new ProtocolAdapterImpl(adapter));

            // the agent manages the NE stand-in over TL1
            ManagedElementPK nePK = new ManagedElementPK(1L);
            Gateway gateway = new Gateway(new GatewayPK(NE + "-TL1"), nePK, new IPAddress("127.0.0.1", tl1.getPort()), ConnectionProtocol.RAW,
                    ManagementProtocol.TL1);
            ManagementDataController.onlyInstance().getNetworkElementManager().add(new NetworkElement(NE, nePK, adapter), gateway);
            LoginInfo login = new LoginInfo("admin", "secret", null, null, null, null);
            InterfaceGroup group = new InterfaceGroup(nePK, "TL1", ManagementProtocol.TL1, login, false, Map.of());
            group.setAssociation(new Association(group, gateway, nePK));
            ManagementDataController.onlyInstance().getInterfaceGroupManager().add(group);
            ManagementDataController.onlyInstance().getLoginInfoManager().add(login);

            // the server has the NE (and any other name asked for) with the example adapter on the agent
            server.adapters.deploy(new BTAdapter(adapter));
            server.mdata.putNe(nePK, new NetworkElementDetails(NE, nePK, adapter.getName(), AGENT));
            ManagedElementPK targetPK = neName.equals(NE) ? nePK : new ManagedElementPK(2L);
            server.mdata.putNe(targetPK, new NetworkElementDetails(neName, targetPK, adapter.getName(), AGENT));

            boolean fingerprint = print(neName, send(targetPK, new RequestDescriptor<>("Fingerprint_REQ", false, new EmptyArguments(), (FingerprintResponseData) null)));
            boolean retrieve = print(neName, send(targetPK, new RequestDescriptor<>("RetrieveNE_REQ", false, new EmptyArguments(), new RawTextResponseData())));

            Properties properties = new Properties();
            properties.setProperty(AdapterHarness.NE_NAME_PROPERTY, neName);
            FingerprintTest test = new FingerprintTest();
            test.setAdapterHarness(new AdapterHarness(properties));
            test.setUpTest();
            TestResult result = test.runTest("Fingerprint_REQ on " + neName, false);
            result.displayResult(null);
            return fingerprint && retrieve && result.isSuccess() ? 0 : 1;
        }
    }

    /** Sends the request to the NE through the server's request service. */
    private static <D extends ResponseData> AdapterResponseInterface<D> send(ManagedElementPK nePK,
            RequestDescriptor<EmptyArguments, D> descriptor) {
        AdapterServiceLocator locator = AdapterServiceLocator.onlyInstance();
        return locator.getRequestService().sendAdapterRequest(locator.getAdapterRequestDetailsFactory().buildAdapterRequestDetails(
                ApplicationRequestDetailsFactory.buildRequestDetails(nePK, descriptor.getRequestName(), ApplicationType.ADAPTER_MGMT, new HashMap<>()),
                descriptor));
    }

    private static boolean print(String neName, AdapterResponseInterface<?> response) {
        System.out.println(response.getRequestName() + " on " + neName + ": "
                + (response.isSuccess() ? "success " + response.getAdapterResponseDataAsMap() : "failed " + response.getRequestLogString()));
        return response.isSuccess();
    }

    /** The SDK test case: Fingerprint_REQ answers with valid fingerprint data. */
    static final class FingerprintTest extends ParameterizedTest<EmptyArguments, FingerprintResponseData> {
        FingerprintTest() {
            super("Fingerprint", "Session management");
        }

        @Override
        public void setUpTest() {
            setRequestDescriptor(new RequestDescriptor<>("Fingerprint_REQ", false, new EmptyArguments(), (FingerprintResponseData) null));
        }

        @Override
        public boolean verifyTestArgs() {
            return m_requestDescriptor != null;
        }
    }
}
