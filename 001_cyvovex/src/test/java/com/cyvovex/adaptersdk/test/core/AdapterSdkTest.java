/*
 * Drives the SDK test-case classes through an AdapterHarness against an in-process agent, where
 * both registered network elements reach one local TL1Device through scripted replies. startAgent
 * sets up the replies first, then loads two adapters: one zipped in memory by nak() from three XML
 * descriptors that name the nested SlotsStrategy and Interfaces classes, and the example package
 * from ExampleAdapterNak. Each test builds nested test cases, gives each a harness for an NE name,
 * and checks success, comments, exceptions and response data. The two tests share the device, so
 * the one that rescripts RTRV-NE restores NE_ROW in a finally block, and stopAgent deactivates and
 * unregisters both NEs before closing the device.
 */
package com.cyvovex.adaptersdk.test.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.agent.AgentAdapterRequestInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.requestdescriptor.custom.CustomRequestDescriptor;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.base.capability.api.NEInterfaceListCapabilityBase;
import com.cyvovex.adaptersdk.test.core.plugin.CustomTest;
import com.cyvovex.adaptersdk.test.core.plugin.ParameterizedTest;
import com.cyvovex.adaptersdk.test.core.plugin.Test;
import com.cyvovex.adaptersdk.test.core.runtime.testsuite.AdapterHarness;
import com.cyvovex.adaptersdk.test.core.types.AttributeMapTestResult;
import com.cyvovex.agent.application.networkevents.event.AdapterProcessedNEEvents;
import com.cyvovex.agent.application.requestmanager.AdapterResponseImpl;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.ne.TL1Device;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelperImpl;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Job: SDK adapter test cases (Test, ParameterizedTest, CustomTest) sent through AdapterHarness to
 * the agent, which runs them on a TL1 NE stand-in: NE "SDK-EX" runs the example adapter; NE "SDK1"
 * runs a small adapter whose RetrieveSlots_REQ answers the rows of a TL1 command as slots that
 * must each have a primary state.
 */
class AdapterSdkTest {

    /**
     * The two NEs get distinct keys because stopAgent looks up, deactivates and removes each one
     * by key.
     */
    static final String NE = "SDK1";
    static final ManagedElementPK NE_PK = new ManagedElementPK(1515L);
    static final String EXAMPLE_NE = "SDK-EX";
    static final ManagedElementPK EXAMPLE_PK = new ManagedElementPK(1516L);
    static final String REQUEST = "RetrieveSlots_REQ";
    /**
     * Kept as a constant because the denial case overwrites the RTRV-NE reply and must put back
     * exactly this row.
     */
    static final String NE_ROW = "\"SDK-EX:ExampleNE,1.2,IS-NR\"";

    /**
     * Shared by both NEs: each gateway in addNE points at this device's port on the loopback
     * address.
     */
    private static TL1Device tl1;
    /**
     * Kept so the support checks can ask this adapter directly which requests it declares.
     */
    private static Adapter example;

    @BeforeAll
    static void startAgent() throws Exception {
        // Only when no config directory is set from outside, a minimal empty configuration is
        // written under target and pointed to; an ossConfigDir that is already set is left alone.
        if (System.getProperty("ossConfigDir") == null) {
            Path dir = Files.createDirectories(Paths.get("target", "test-config-sdk").toAbsolutePath());
            Files.writeString(dir.resolve("oss-config.xml"), "<configuration/>\n");
            System.setProperty("ossConfigDir", dir.toString());
            System.setProperty("ossConfigFile", "oss-config.xml");
        }
        tl1 = new TL1Device(NE);
        // These credentials must match the LoginInfo that addNE gives each interface group.
        tl1.addUser("admin", "secret");
        // Both RTRV-EQPT rows carry PST, so slots built from them pass Slots.validateData; the
        // RTRV-PLUG row has no PST and fails it; RTRV-EMPTY completes with no rows, so
        // SlotsStrategy sets no data at all.
        tl1.addReply("RTRV-EQPT", "COMPLD", "\"1-1-2:EQPT:PST=IS-NR\"", "\"1-1-3:EQPT:PST=OOS\"");
        tl1.addReply("RTRV-PLUG", "COMPLD", "\"1-1-9:PLUG\"");
        tl1.addReply("RTRV-EMPTY", "COMPLD");
        tl1.addReply("RTRV-NE", "COMPLD", NE_ROW);
        tl1.addReply("RTRV-NETYPE", "COMPLD", "\"Example,ExampleNE,1.2\"");
        // The slots adapter comes from the in-memory zip built by nak(); the example adapter comes
        // from the compiled example package and is also kept in the example field.
        addNE(NE, NE_PK, AdapterLoader.onlyInstance().loadAdapter(nak()));
        example = AdapterLoader.onlyInstance().loadAdapter(ExampleAdapterNak.bytes());
        addNE(EXAMPLE_NE, EXAMPLE_PK, example);
    }

    /**
     * Registers one NE with a TL1 gateway on the device's loopback port, a TL1 interface group
     * with the admin/secret login, and the association that links group, gateway and NE; the
     * adapter gets its own ProtocolAdapterImpl first.
     */
    private static void addNE(String name, ManagedElementPK nePK, Adapter adapter) {
        adapter.setProtocolAdapter(new ProtocolAdapterImpl(adapter));
        // The gateway key is the NE name plus "-TL1", for example "SDK1-TL1", so the two NEs get
        // separate gateways to the same port.
        Gateway gateway = new Gateway(new GatewayPK(name + "-TL1"), nePK, new IPAddress("127.0.0.1", tl1.getPort()), ConnectionProtocol.RAW,
                ManagementProtocol.TL1);
        ManagementDataController.onlyInstance().getNetworkElementManager().add(new NetworkElement(name, nePK, adapter), gateway);
        LoginInfo login = new LoginInfo("admin", "secret", null, null, null, null);
        // The group name "TL1" matches interface="TL1" in requestProfiles.xml and the interface
        // declared by Interfaces; stopAgent looks the group up by the same name.
        InterfaceGroup group = new InterfaceGroup(nePK, "TL1", ManagementProtocol.TL1, login, false, Map.of());
        group.setAssociation(new Association(group, gateway, nePK));
        ManagementDataController.onlyInstance().getInterfaceGroupManager().add(group);
        ManagementDataController.onlyInstance().getLoginInfoManager().add(login);
    }

    @AfterAll
    static void stopAgent() throws Exception {
        // For each NE, the association is deactivated before its gateway, and only then are the NE
        // and its group removed.
        for (ManagedElementPK pk : new ManagedElementPK[] {NE_PK, EXAMPLE_PK}) {
            InterfaceGroup g = ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(pk, "TL1");
            g.getAssociation().deactivate();
            g.getAssociation().getGateway().deactivate();
            ManagementDataController.onlyInstance().getNetworkElementManager().remove(pk);
            ManagementDataController.onlyInstance().getInterfaceGroupManager().remove(pk);
        }
        // The device is closed last, after every gateway that points at it has been deactivated.
        tl1.close();
    }

    /**
     * Builds a harness for one NE; a null customProperties leaves that property unset, while a
     * string such as "a=1,b=2" is passed on as is for CustomTest to read.
     */
    static AdapterHarness harness(String neName, String customProperties) {
        Properties properties = new Properties();
        properties.setProperty(AdapterHarness.NE_NAME_PROPERTY, neName);
        if (customProperties != null) {
            properties.setProperty(AdapterHarness.CUSTOM_TEST_PROPERTIES, customProperties);
        }
        return new AdapterHarness(properties);
    }

    @org.junit.jupiter.api.Test
    void runsATestAParameterizedTestAndACustomTestOnTheExampleAdapter() throws Exception {
        // "a=1,b=2" is the custom property set that NECustomTest.verifyTestArgs accepts.
        AdapterHarness harness = harness(EXAMPLE_NE, "a=1,b=2");

        NETextTest plain = new NETextTest();
        plain.setAdapterHarness(harness);
        TestResult plainResult = plain.runTest("NE text", false);
        assertTrue(plainResult.isSuccess(), plainResult.getComments());
        // The comments carry the attribute results from RawTextHelper, which checks the rawText
        // attribute; the text field is filled from that attribute.
        assertTrue(plainResult.getComments().contains("rawText"), plainResult.getComments());
        assertTrue(plain.text.contains("ExampleNE"), plain.text);
        plainResult.displayResult(null);

        FingerprintTest parameterized = new FingerprintTest();
        parameterized.setAdapterHarness(harness);
        // No expected data is given, only its type: the null is cast to FingerprintResponseData to
        // fix the descriptor's response type.
        parameterized.setRequestDescriptor(new RequestDescriptor<>("Fingerprint_REQ", false, new EmptyArguments(), (FingerprintResponseData) null));
        TestResult result = parameterized.runTest("fingerprint", false);
        assertTrue(result.isSuccess(), result.getComments());
        assertInstanceOf(AdapterResponseImpl.class, result.getAdapterResponse());
        // "ExampleNE" appears in both the scripted RTRV-NE and RTRV-NETYPE rows that the example
        // adapter's NE answers with.
        assertEquals("ExampleNE", parameterized.getResponseData().getModel());

        NECustomTest custom = new NECustomTest();
        custom.setAdapterHarness(harness);
        // setUpTest has to run before verifyTestArgs and runTest, because it installs the
        // RetrieveNEDescriptor.
        custom.setUpTest();
        assertTrue(custom.verifyTestArgs());
        TestResult customResult = custom.runTest("retrieve NE", false);
        assertTrue(customResult.isSuccess(), customResult.getComments());
        assertTrue(((RawTextResponseData) custom.getResponseData()).getResponseDataMap().get("rawText").toString().contains("ExampleNE"));

        // The example adapter declares RetrieveNE_REQ but not RetrieveSlots_REQ, which only the
        // in-memory adapter's requestProfiles.xml maps.
        assertTrue(plain.doesAdapterSupportRequest(example, "RetrieveNE_REQ"));
        assertFalse(plain.doesAdapterSupportRequest(example, REQUEST));
    }

    @org.junit.jupiter.api.Test
    void failsOnInvalidOrMissingDataAndOnFailedRequests() throws Exception {
        // data that fail validateData
        SlotsTest invalid = new SlotsTest();
        // RTRV-PLUG answers one row without PST, so Slots.validateData throws and the result keeps
        // that InvalidDataException.
        invalid.setAdapterHarness(harness(NE, null));
        invalid.setRequestDescriptor(new RequestDescriptor<>(REQUEST, false, new SlotArguments("RTRV-PLUG", "ALL"), new Slots()));
        ParameterizedTestResult invalidResult = (ParameterizedTestResult) invalid.runTest("invalid", false);
        assertFalse(invalidResult.isSuccess());
        assertInstanceOf(InvalidDataException.class, invalidResult.getException());
        SlotsTest valid = new SlotsTest();
        valid.setAdapterHarness(harness(NE, null));
        // The same request over RTRV-EQPT succeeds, because both of its rows carry PST.
        valid.setRequestDescriptor(new RequestDescriptor<>(REQUEST, false, new SlotArguments("RTRV-EQPT", "ALL"), new Slots()));
        assertTrue(valid.runTest("valid", false).isSuccess());

        // no data
        SlotsTest empty = new SlotsTest();
        empty.setAdapterHarness(harness(NE, null));
        // RTRV-EMPTY completes with no rows, so SlotsStrategy reports success without data and the
        // test fails with the no-data comment.
        empty.setRequestDescriptor(new RequestDescriptor<>(REQUEST, false, new SlotArguments("RTRV-EMPTY", "ALL"), new Slots()));
        TestResult emptyResult = empty.runTest("empty", false);
        assertFalse(emptyResult.isSuccess());
        assertTrue(emptyResult.getComments().contains("Request did not return any data"), emptyResult.getComments());

        // the NE denies the example's command, or the example has no such request
        tl1.addReply("RTRV-NE", "DENY", "IIAC");
        try {
            NECustomTest denied = new NECustomTest();
            denied.setAdapterHarness(harness(EXAMPLE_NE, null));
            denied.setUpTest();
            TestResult deniedResult = denied.runTest("denied", false);
            assertFalse(deniedResult.isSuccess());
            // The adapter's response reports failure, and CustomTest records that in its comments
            // as well as in the stored adapter response.
            assertTrue(deniedResult.getComments().contains("Response from adapter is false."), deniedResult.getComments());
            assertFalse(deniedResult.getAdapterResponse().isSuccess());
            NETextTest plain = new NETextTest();
            plain.setAdapterHarness(harness(EXAMPLE_NE, null));
            // NETextTest meets the same denial through sendR7Request and also fails.
            assertFalse(plain.runTest("denied", false).isSuccess());
        } finally {
            tl1.addReply("RTRV-NE", "COMPLD", NE_ROW);
        }
        SlotsTest unsupported = new SlotsTest();
        unsupported.setAdapterHarness(harness(EXAMPLE_NE, null));
        unsupported.setRequestDescriptor(new RequestDescriptor<>(REQUEST, false, new SlotArguments("RTRV-EQPT", "ALL"), new Slots()));
        // The example adapter has no RetrieveSlots_REQ, so sending it to SDK-EX fails.
        assertFalse(unsupported.runTest("unsupported", false).isSuccess());

        // an NE the agent does not know, and no descriptor at all
        SlotsTest unknownNE = new SlotsTest();
        // An NE name the agent has no registration for ends in an AdapterException, which the
        // parameterized result keeps.
        unknownNE.setAdapterHarness(harness("NO-SUCH-NE", null));
        unknownNE.setRequestDescriptor(new RequestDescriptor<>(REQUEST, false, new SlotArguments("RTRV-EQPT", "ALL"), new Slots()));
        ParameterizedTestResult unknownResult = (ParameterizedTestResult) unknownNE.runTest("unknown NE", false);
        assertFalse(unknownResult.isSuccess());
        assertInstanceOf(AdapterException.class, unknownResult.getException());
        // This test has neither a harness nor a descriptor, and it does not succeed.
        assertFalse(new SlotsTest().runTest("no descriptor", false).isSuccess());

        // a data helper that is missing; custom properties that are missing or look like keys
        assertNull(new NETextTest().testHelperAttributeMap(new HashMap<>(), new AttributeMapTestResult(null)));
        NECustomTest custom = new NECustomTest();
        // A blank property string defines no "b", so verifyTestArgs fails.
        custom.setAdapterHarness(harness(EXAMPLE_NE, " "));
        assertNull(custom.getCustomProperty("b"));
        assertFalse(custom.verifyTestArgs());
        // The harness is swapped on the same test; in "x=a,a=5" the value "a" of x is not taken as
        // a key, so "a" reads as "5".
        custom.setAdapterHarness(harness(EXAMPLE_NE, "x=a,a=5"));
        assertEquals("5", custom.getCustomProperty("a"));

        // each result keeps its own processed events
        TestResult first = new TestResult();
        TestResult second = new TestResult();
        // Only the first result gets an event; the second staying at zero shows that the list is
        // not shared between instances.
        first.setEventTestResult(List.of(new AdapterProcessedNEEvents(NE_PK, "alarm", "raw", List.of("event"))), true);
        assertEquals(1, processedEvents(first).size());
        assertEquals(0, processedEvents(second).size());
    }

    /**
     * Reads TestResult's private m_processedEventList by reflection; if that field is renamed,
     * this helper throws NoSuchFieldException.
     */
    private static List<?> processedEvents(TestResult result) throws Exception {
        Field field = TestResult.class.getDeclaredField("m_processedEventList");
        field.setAccessible(true);
        return (List<?>) field.get(result);
    }

    // ------------------------------------------------------------------------ the test cases

    /** A plain Test: the example's RetrieveNE_REQ must answer with text, checked by a data helper. */
    static class NETextTest extends Test {
        /**
         * Starts empty so assertions on it never see null; runTest overwrites it with
         * String.valueOf of "rawText", which gives "null" when the key is missing.
         */
        String text = "";

        NETextTest() {
            super("NE text", "Inventory");
        }

        @Override
        public TestResult runTest(String testString, boolean async) {
            // The result is registered with addTestResult before the support check, so the early
            // return also leaves a registered result.
            TestResult result = new TestResult();
            addTestResult(result);
            // Fails without sending anything when the harness's adapter does not declare
            // RetrieveNE_REQ.
            if (!doesAdapterSupportRequest(getAdapterHarness().getAdapter(), getRequestName())) {
                result.setResult(false);
                return result;
            }
            try {
                // Any exception from sending or from reading the data is caught below and becomes
                // a failed result with an "Error:" comment.
                AdapterResponseInterface<RawTextResponseData> response = getAdapterHarness().sendR7Request(getRequestName(), new EmptyArguments());
                result.setResponse(response);
                result.setRequestResult(response.isSuccess());
                Map<String, Object> data = response.getAdapterResponseDataAsMap();
                // The response's data map is checked through executeHashMapTest, and the helper's
                // findings become both an attribute result and comments.
                AttributeMapTestResult attributes = new AttributeMapTestResult(data);
                executeHashMapTest(data, attributes);
                result.addAttributeResult(attributes);
                result.addComments(attributes.getStringResult());
                text = String.valueOf(data.get("rawText"));
            } catch (Exception e) {
                result.addComments("Error: " + e);
                result.setResult(false);
            }
            return result;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void executeHashMapTest(Map dataStr, AttributeMapTestResult testResult) {
            // Works on a copy, so that adding the dataHelperClass entry, which names
            // RawTextHelper, leaves the response's own map unchanged.
            Map attributes = new HashMap(dataStr);
            attributes.put("dataHelperClass", RawTextHelper.class);
            testHelperAttributeMap(attributes, testResult);
        }

        @Override
        public String getRequestName() {
            // The same name serves both the support check and the request that is sent.
            return "RetrieveNE_REQ";
        }

        @Override
        public void setUpTest() {
        }

        @Override
        public boolean verifyTestArgs() {
            return true;
        }

        @Override
        public boolean requiresDCF() {
            return false;
        }
    }

    /** The raw text must be there and not empty. */
    public static class RawTextHelper extends AdapterResponseDataHelperImpl {
        /**
         * Receives the data map and hands it on to AdapterResponseDataHelperImpl.
         */
        public RawTextHelper(Map<?, ?> data) {
            super(data);
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Map checkAllAttributes(Map attrMap) {
            Map result = new HashMap();
            // Only rawText is checked, and whatever the check reports goes into the returned map.
            checkStringAttribute("rawText", attrMap, null, true, result);
            return result;
        }
    }

    static class FingerprintTest extends ParameterizedTest<EmptyArguments, FingerprintResponseData> {
        @Override
        public void setUpTest() {
        }

        @Override
        public boolean verifyTestArgs() {
            // Valid only once a request descriptor has been set on the test.
            return m_requestDescriptor != null;
        }
    }

    static class SlotsTest extends ParameterizedTest<SlotArguments, Slots> {
        @Override
        public void setUpTest() {
        }

        @Override
        public boolean verifyTestArgs() {
            // Valid only once a request descriptor has been set; the tests always supply one
            // through setRequestDescriptor.
            return m_requestDescriptor != null;
        }
    }

    /** A custom test of the example's own RetrieveNE_REQ; it needs custom properties a=1 and b. */
    static class NECustomTest extends CustomTest<EmptyArguments, RawTextResponseData> {
        @Override
        public void setUpTest() {
            // The descriptor is fixed here, not passed in, so callers must call setUpTest before
            // running the test.
            setRequestDescriptor(new RetrieveNEDescriptor());
        }

        @Override
        public boolean verifyTestArgs() {
            // Needs "a" to be exactly "1" and "b" to have some value: "a=1,b=2" passes, while " "
            // fails because b is missing.
            return "1".equals(getCustomProperty("a")) && getCustomProperty("b") != null;
        }
    }

    static class RetrieveNEDescriptor extends CustomRequestDescriptor<EmptyArguments, RawTextResponseData> {
        private static final long serialVersionUID = 1L;

        RetrieveNEDescriptor() {
            // Asks for RetrieveNE_REQ with no arguments and an empty RawTextResponseData, which
            // fixes the type of the expected data.
            super("RetrieveNE_REQ", false, new EmptyArguments(), new RawTextResponseData());
        }
    }

    // ------------------------------------------------------------------------ the test adapter

    public static class SlotArguments extends RequestArguments {
        private static final long serialVersionUID = 1L;

        /**
         * A public no-argument constructor alongside the package-private one that fills in the
         * values.
         */
        public SlotArguments() {
        }

        /**
         * For example ("RTRV-EQPT", "ALL"); SlotsStrategy reads both keys back from the argument
         * map.
         */
        SlotArguments(String command, String aid) {
            put("command", command);
            put("aid", aid);
        }
    }

    /** The NE's slots, one attribute map each; every slot has a primary state (PST). */
    public static class Slots extends ResponseData {
        private static final long serialVersionUID = 1L;

        public Slots() {
        }

        Slots(List<Map<String, Object>> slots) {
            // Slots keeps the row list under the single key "slots".
            put("slots", slots);
        }

        public List<Map<String, Object>> getSlots() {
            // With no "slots" entry, an empty list comes back, so validateData accepts a Slots
            // that has no rows.
            return get("slots", new ArrayList<Map<String, Object>>());
        }

        @Override
        public void validateData() {
            // Stops at the first slot without PST; the message names it by its "0.0" attribute, as
            // with the PLUG row from RTRV-PLUG.
            for (Map<String, Object> slot : getSlots()) {
                if (slot.get("PST") == null) {
                    throw new InvalidDataException("slot " + slot.get("0.0") + " has no PST");
                }
            }
        }
    }

    /** Sends the TL1 command named by argument "command" for the AID in "aid"; answers its rows as Slots. */
    public static class SlotsStrategy implements AgentAdapterRequestInterface<SlotArguments, Slots> {
        @Override
        @SuppressWarnings("unchecked")
        public AdapterResponseInterface<Slots> execute(AdapterRequestInterface<SlotArguments> request, AdapterInterface adapter) {
            AdapterResponseInterface<Slots> response = request.createResponse();
            RequestInterface agentRequest = (RequestInterface) request;
            // The command name is split at "-" into verb and modifier, so "RTRV-EQPT" becomes
            // "RTRV" and "EQPT"; a name with no "-" makes command[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] command = ((String) request.getRequestArguments().getAdapterDataMap().get("command")).split("-");
            TL1Command tl1Command = new TL1Command(command[0], command[1]);
            // The TID is the request's NE name, for example "SDK1".
            tl1Command.setTID(request.getNeName());
            tl1Command.setAID((String) request.getRequestArguments().getAdapterDataMap().get("aid"));
            // The command definition ties the agent request and response to the "slots" key before
            // the TL1 command is wrapped and sent.
            CommandResponseInterface result = AgentServiceLocator.onlyInstance().getAgentRequestService().sendCommand(
                    AgentCommandFactory.buildCommand(agentRequest, AgentCommandFactory.buildCommandDefinition(agentRequest, response, "slots"), tl1Command));
            // On failure, the request log string becomes the reason and no data is set.
            if (!result.isSuccess()) {
                response.setSuccessToFalse(result.getRequestLogString());
                return response;
            }
            // Data is set only when rows came back; an empty reply leaves the response without
            // data, which the harness reports as no data.
            if (!result.getAttributeList().isEmpty()) {
                response.setAdapterResponseData(new Slots(new ArrayList<>(result.getAttributeList())));
            }
            // Success is reported whether or not rows came back.
            response.setSuccessToTrue();
            return response;
        }
    }

    public static class Interfaces extends NEInterfaceListCapabilityBase {
        @Override
        public NEInterfaceListCapabilityBuilder getCapability() {
            // Declares one TL1 interface with account credentials, which matches the "TL1"
            // interface group that addNE registers.
            return new NEInterfaceListCapabilityBuilder().add(new NEInterfaceCapabilityBuilder("TL1", ManagementProtocol.TL1, CredentialType.ACCOUNT));
        }
    }

    /**
     * Zips three descriptors, each preceded by an XML declaration, into an adapter package whose
     * class names point at this file's nested classes.
     */
    private static byte[] nak() throws Exception {
        // The binary name of a nested class, for example
        // "com.cyvovex.adaptersdk.test.core.AdapterSdkTest$SlotsStrategy", is what Class.forName
        // resolves.
        String prefix = AdapterSdkTest.class.getName() + "$";
        Map<String, String> files = new HashMap<>();
        files.put("adapterInfo.xml", "<adapterInfo vendor=\"SDK\" model=\"Slots\" adapterVersion=\"R6.1\" author=\"sdk tests\""
                + " neVersion=\"1.0\"><neTypes><neType name=\"SlotNE\"/></neTypes><components>"
                + "<component type=\"CapabilityProfiles\" filename=\"capabilityProfiles.xml\"/>"
                + "<component type=\"RequestProfiles\" filename=\"requestProfiles.xml\"/></components></adapterInfo>");
        files.put("capabilityProfiles.xml", "<capabilityMap><capability name=\"NEInterfaceListCapability\" class=\"" + prefix
                + "Interfaces\"/></capabilityMap>");
        // Maps RetrieveSlots_REQ to SlotsStrategy, which runs in the agent over the TL1 interface
        // and locks that interface.
        files.put("requestProfiles.xml", "<requestMap><request name=\"" + REQUEST + "\" class=\"" + prefix
                + "SlotsStrategy\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/></requestMap>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The zip is closed before toByteArray so that its central directory is written into the
        // bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + f.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
