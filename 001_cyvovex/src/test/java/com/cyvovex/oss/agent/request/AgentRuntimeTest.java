/*
 * Drives a TestAgent end to end. One shared agent, started once with scripted TL1, CLI and SNMP
 * replies, serves each test through requests such as SendTL1, SendCLI, SendSNMP, Hold, EditReq and
 * Publish. Tests build requests with agent.request or directly and run them. They then check the
 * Response and the per-request result that TestAgent.RESULTS keeps by request name. The agent, the
 * lock manager, the configuration and the static latches are shared by all tests, so tests that
 * change the cached timeouts or the Hold latches set or reset them themselves.
 */
package com.cyvovex.oss.agent.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.agent.AgentNEService;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.cli.CLICommand;
import com.cyvovex.adapter.api.agent.command.cli.CLIParsedResponse;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCmdType;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCommand;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpTable;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpVariableBinding;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParsedResponse;
import com.cyvovex.adapter.api.agent.parser.CanNotSendMessageException;
import com.cyvovex.adapter.api.agent.parser.DirectCLIMessageInterpreter;
import com.cyvovex.adapter.api.shared.util.EditParametersStrategyHelper;
import com.cyvovex.adapter.api.shared.util.RequestSynchronizer;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.request.info.EntityInfo;
import com.cyvovex.oss.shared.type.MessageType;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * The agent runtime stand-in with NE stand-ins: commands from strategies, direct CLI, NE data,
 * request execution, and the request helpers.
 */
class AgentRuntimeTest {

    /**
     * Created once in start and closed in stop, so every test talks to the same scripted TL1, CLI
     * and SNMP endpoints.
     */
    private static TestAgent agent;

    @BeforeAll
    static void start() throws Exception {
        agent = new TestAgent();
        // RTRV-EQPT answers COMPLD with two quoted equipment lines around a comment; only the
        // quoted lines become rows in the checks below.
        agent.tl1.addReply("RTRV-EQPT", "COMPLD", "\"1-1-2:EQPT:PST=IS-NR\"", "/* shelf 1 */", "\"1-1-3:EQPT:PST=OOS\"");
        // RTRV-ALM is denied with code IIAC, which the failure test expects to find in the request
        // log as field 0.0.
        agent.tl1.addReply("RTRV-ALM", "DENY", "IIAC", "/* Input, Invalid Access identifier */");
        // RTRV-HDR never gets a reply, so a request for it can only end by timing out.
        agent.tl1.addSilent("RTRV-HDR");
        // Both the strategy CLI command and the direct CLI conversation send show version and
        // expect this reply.
        agent.cli.addReply("show version", "Version 4.2\r\n");
        // Two columns, each with rows at indexes 1 and 2; the table walk below must return these
        // rows as eth0/6 and lo/24.
        agent.snmp.set("1.3.6.1.2.1.2.2.1.2.1", new OctetString("eth0"));
        agent.snmp.set("1.3.6.1.2.1.2.2.1.2.2", new OctetString("lo"));
        agent.snmp.set("1.3.6.1.2.1.2.2.1.3.1", new Integer32(6));
        agent.snmp.set("1.3.6.1.2.1.2.2.1.3.2", new Integer32(24));
    }

    @AfterAll
    static void stop() throws Exception {
        agent.close();
    }

    /**
     * The command always goes under "message", and a timeout goes in only when one is given; null
     * leaves the key absent so the default applies.
     */
    private static Response send(String request, Object message, Integer timeout) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("message", message);
        if (timeout != null) {
            args.put("timeout", timeout);
        }
        return agent.request(request, args).doRequest();
    }

    @Test
    void sendsTL1CLIAndSnmpCommandsFromAStrategy() throws Exception {
        TL1Command rtrv = new TL1Command("RTRV", "EQPT");
        rtrv.setTID(TestAgent.NE);
        rtrv.setAID("ALL");
        Response tl1 = send("SendTL1", rtrv, null);
        assertTrue(tl1.isSuccess(), tl1.getRequestLogString());
        // Each quoted line becomes one row: positional fields are keyed block.field, such as 0.0
        // and 1.0, and name=value fields by their name.
        assertEquals(List.of(Map.of("0.0", "1-1-2", "1.0", "EQPT", "PST", "IS-NR"), Map.of("0.0", "1-1-3", "1.0", "EQPT", "PST", "OOS")),
                tl1.getResponseData());
        // RESULTS is keyed by request name, so this reads the parsed TL1 reply of the send just
        // made.
        TL1ParsedResponse tl1Reply = (TL1ParsedResponse) TestAgent.RESULTS.get("SendTL1").getProtocolResponse().getParsedProtocolMessage();
        assertEquals("COMPLD", tl1Reply.getCompletionCodeString());
        assertTrue(agent.tl1.getReceived().get(0).startsWith("ACT-USER:NE1:admin:"), "logged in first");

        Response cli = send("SendCLI", new CLICommand("show version\r\n", "NE1# $"), null);
        assertTrue(cli.isSuccess(), cli.getRequestLogString());
        CLIParsedResponse cliReply = (CLIParsedResponse) TestAgent.RESULTS.get("SendCLI").getProtocolResponse().getParsedProtocolMessage();
        // The raw CLI reply runs up to and includes the prompt text that the pattern NE1# $
        // matched.
        assertEquals("Version 4.2\r\nNE1# ", cliReply.getStringProtocolMessage());

        SnmpCommand walk = new SnmpCommand(SnmpCmdType.GETTABLE);
        // WILDCARD takes every row of the column, which turns the GETTABLE command into a walk
        // over both indexes.
        walk.addVariable(new SnmpVariableBinding("ifDescr", SnmpVariableBinding.WILDCARD, null));
        walk.addVariable(new SnmpVariableBinding("ifType", SnmpVariableBinding.WILDCARD, null));
        Response snmp = send("SendSNMP", walk, null);
        assertTrue(snmp.isSuccess(), snmp.getRequestLogString());
        // Each table row becomes one map keyed by column name with string values, so Integer32 6
        // comes back as "6".
        assertEquals(List.of(Map.of("ifDescr", "eth0", "ifType", "6"), Map.of("ifDescr", "lo", "ifType", "24")), snmp.getResponseData());
        SnmpTable table = (SnmpTable) TestAgent.RESULTS.get("SendSNMP").getProtocolResponse().getParsedProtocolMessage();
        // getCleanRowMap looks a row up by its index string, here "2" for the second row.
        assertEquals(Map.of("ifDescr", "lo", "ifType", "24"), table.getCleanRowMap("2"));

        // the command managers a request hands out work on the request's interface
        Request request = agent.request("SendTL1", Map.of());
        // The request runs first, then its TL1 command manager is asked for the session addresses
        // of the interface it used.
        request.doRequest();
        assertEquals(Map.of("MAC", "00:11:22:33:44:55"),
                request.getTL1CommandManager(new AdapterResponse<>(request)).getSessionAddressHolder().getSessionAddresses());
    }

    @Test
    void picksTheDefaultCommandTimeoutByTheInterfaceProtocol() throws Exception {
        // The generic key gets 9 s and each protocol key its own value, so each result shows the
        // protocol key taking priority over the generic one.
        String[] keys = {AgentCommandFactory.DEFAULT_COMMAND_TIMEOUT, AgentCommandFactory.TL1_DEFAULT_COMMAND_TIMEOUT,
                AgentCommandFactory.CLI_DEFAULT_COMMAND_TIMEOUT, AgentCommandFactory.SNMP_DEFAULT_COMMAND_TIMEOUT};
        int[] seconds = {9, 2, 3, 4};
        // The static defaultTimeouts cache is reached by reflection so it can be cleared both
        // before and after the checks.
        Field cache = AgentCommandFactory.class.getDeclaredField("defaultTimeouts");
        cache.setAccessible(true);
        try {
            for (int i = 0; i < keys.length; i++) {
                ConfigManager.getConfiguration().setProperty(keys[i], seconds[i]);
            }
            cache.set(null, null); // the timeouts are read once; earlier tests may have read them
            // Seconds come back as milliseconds: TL1 set to 2 s gives 2000.
            assertEquals(2000, timeout("SendTL1"));
            assertEquals(3000, timeout("SendCLI"));
            assertEquals(4000, timeout("SendSNMP"));
        } finally {
            // Removing the keys and clearing the cache again lets later tests read the defaults
            // instead of these values.
            for (String key : keys) {
                ConfigManager.getConfiguration().clearProperty(key);
            }
            cache.set(null, null);
        }
    }

    private static int timeout(String name) throws Exception {
        Request request = agent.request(name, Map.of());
        request.doRequest();
        // The timeout on the built command definition for "send" is the value each protocol check
        // compares.
        return AgentCommandFactory.buildCommandDefinition(request, null, "send").getTimeout();
    }

    @Test
    void holdsADirectCLIConversation() throws Exception {
        // The request is built on the CLI group's association, so the interpreter talks to the CLI
        // endpoint.
        Request request = new Request(agent.adapter, agent.cliGroup.getAssociation(), TestAgent.NE, MessageType.USER_REQUEST, "show", null);
        // parseResponse is left empty, so only the raw reply and the matched pattern are checked.
        DirectCLIMessageInterpreter interpreter = new DirectCLIMessageInterpreter(true) {
            @Override
            public void parseResponse(String response) {
            }
        };
        // Either pattern ends the wait; the reply ends in the prompt, so getMatchedPattern reports
        // the first pattern.
        interpreter.sendCommand(request, "show version", List.of("NE1# $", "% Invalid"));
        assertEquals("Version 4.2\r\nNE1# ", interpreter.getRawResponse());
        assertEquals("NE1# $", interpreter.getMatchedPattern());
        // A null command cannot be sent and raises CanNotSendMessageException.
        assertThrows(CanNotSendMessageException.class, () -> interpreter.sendCommand(request, null));
    }

    @Test
    void givesNEAddressingCredentialsAndConnectionState() throws Exception {
        AgentNEService ne = AgentServiceLocator.onlyInstance().getAgentNEService();
        Request request = new Request(agent.adapter, agent.tl1Group.getAssociation(), TestAgent.NE, MessageType.USER_REQUEST, "rtrv", null);
        // The NE and the gateway resolve to the same address here: loopback and the TL1 endpoint's
        // port.
        assertEquals(Map.of("neIPAddr", "127.0.0.1", "neIPPort", agent.tl1.getPort()), ne.getNEIPAddress(request));
        assertEquals(Map.of("neIPAddr", "127.0.0.1", "neIPPort", agent.tl1.getPort()), ne.getGatewayIPAddress(request));
        Map user = ne.getNEUser(request);
        // The user map has seven entries; only the TL1 credentials are filled, while the CLI user
        // name and the SNMP read community are null.
        assertEquals(7, user.size());
        assertEquals("admin", user.get("tl1UserName"));
        assertEquals("secret", user.get("tl1Password"));
        assertNull(user.get("cliUserName"));
        assertNull(user.get("snmpReadCommunityString"));

        // Each wait returns true once the state is reached within 2000 ms.
        assertTrue(ne.waitForActiveConnection(request, 2000));
        assertTrue(ne.isConnectionActive(request));
        // Deactivating the shared TL1 association is what the inactive wait and the final check
        // observe.
        agent.tl1Group.getAssociation().deactivate();
        assertTrue(ne.waitForInactiveConnection(request, 2000));
        assertFalse(ne.isConnectionActive(request));
    }

    @Test
    void executesARequestThroughItsProfileAndStrategy() throws Exception {
        // A latch with a count of zero makes any await on release return at once, so Hold runs
        // straight through.
        TestAgent.release = new CountDownLatch(0);
        Request request = agent.request("Hold", Map.of());
        Response response = request.doRequest();
        assertTrue(response.isSuccess(), response.getRequestLogString());
        assertEquals("cookie", response.getCookie().get());
        // the NE lock the profile asks for was taken and given back
        assertFalse(RequestLockManager.getInstance().isLocked(request,
                com.cyvovex.oss.shared.type.RequestLockLevel.NETWORK_ELEMENT, agent.tl1Group));
    }

    @Test
    void groupsEditParametersSerializesPerNEAndPublishesFiles(@TempDir Path dir) throws Exception {
        Map<String, Object> grouped = new HashMap<>();
        EditParametersStrategyHelper helper = new EditParametersStrategyHelper() {
            @Override
            protected boolean sendRequests(HashMap commandsMap, ResponseInterface resp, RequestInterface aRequest,
                    HashMap args, String entityID, String entityType, HashMap missingParms) {
                grouped.putAll(commandsMap);
                return true;
            }
        };
        // Maps request EditReq and entity type PORT to one parameter, rate, handled by command
        // CMD1; the other three maps stay empty.
        helper.setMaps(new HashMap<>(Map.of("EditReq", new HashMap<>(Map.of("PORT", new HashMap<>(Map.of("rate", "CMD1")))))),
                new HashMap<>(), new HashMap<>(), new HashMap<>());
        EntityInfo port = new EntityInfo();
        port.setEntityType("Port");
        // rate-2 carries a suffix after the known name rate and still lands under CMD1, while
        // speed has no entry at all.
        port.setParameters(new HashMap<>(Map.of("rate-2", "10", "speed", "1G")));
        // The arguments key the entity info by its ID, PORT-1, which the log uses as the prefix
        // for parameters it cannot find.
        Response edit = (Response) helper.execute(agent.request("EditReq", Map.of("PORT-1", port)), agent.adapter);
        // Parameters are grouped by command and keep their original names, suffix included.
        assertEquals(Map.of("CMD1", Map.of("rate-2", "10")), grouped);
        assertTrue(edit.getRequestLogString().contains("PORT-1.speed=Parameter not found"), edit.getRequestLogString());

        RequestSynchronizer sync = new RequestSynchronizer();
        // The test thread takes NE-A first, so a second call for NE-A must block until it is
        // returned, while NE-B stays free.
        sync.getSynchronizeObject("NE-A");
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try {
            Future<?> waiter = pool.submit(() -> { sync.getSynchronizeObject("NE-A"); return null; });
            Future<?> other = pool.submit(() -> { sync.getSynchronizeObject("NE-B"); return null; });
            other.get(2, TimeUnit.SECONDS); // another NE is not held up by the waiter
            // The pause gives the waiter time to finish if it were not blocked.
            Thread.sleep(200);
            assertFalse(waiter.isDone());
            // Returning NE-A lets the waiting call through.
            sync.returnSynchronizeObject("NE-A");
            waiter.get(2, TimeUnit.SECONDS);
        } finally {
            // shutdownNow interrupts a call still waiting if an assertion fails first.
            pool.shutdownNow();
        }

        // The web root is found under the jboss.server.base.dir system property, pointed here at
        // the temporary directory.
        System.setProperty("jboss.server.base.dir", dir.toString());
        Path root = Files.createDirectories(dir.resolve("default/deploy/jbossweb-tomcat50.sar/ROOT.war"));
        Request request = agent.request("Publish", Map.of());
        // The file goes into a folder named after the request ID, and the URL uses port 9081 with
        // the same path.
        URL url = request.createFileOnAgentWebServer("report.txt", "hello".getBytes());
        assertEquals("hello", Files.readString(root.resolve(request.getId().getId()).resolve("report.txt")));
        assertTrue(url.toString().endsWith(":9081/" + request.getId().getId() + "/report.txt"), url.toString());
        // A name that climbs out with ../ must not end up in the web root itself.
        request.createFileOnAgentWebServer("../escape.txt", "x".getBytes());
        assertFalse(Files.exists(root.resolve("escape.txt")));
    }

    @Test
    void reportsDenialsTimeoutsLockContentionAndUnknownRequests() throws Exception {
        TL1Command rtrvAlm = new TL1Command("RTRV", "ALM");
        rtrvAlm.setTID(TestAgent.NE);
        Response denied = send("SendTL1", rtrvAlm, null);
        // The denied reply fails the request with RESPONSE_ERROR, and the error code shows up in
        // the log as field 0.0.
        assertFalse(denied.isSuccess());
        assertEquals(RequestError.RESPONSE_ERROR, TestAgent.RESULTS.get("SendTL1").getRequestError());
        assertTrue(denied.getRequestLogString().contains("0.0=IIAC"), denied.getRequestLogString());

        TL1Command rtrvHdr = new TL1Command("RTRV", "HDR");
        rtrvHdr.setTID(TestAgent.NE);
        // A 500 ms timeout bounds the wait for the silent RTRV-HDR.
        Response silent = send("SendTL1", rtrvHdr, 500);
        assertFalse(silent.isSuccess());
        // A timeout is reported as a send error, not as a response error.
        assertEquals(RequestError.PROTOCOL_MESSAGE_SEND_ERROR, TestAgent.RESULTS.get("SendTL1").getRequestError());
        assertTrue(silent.getRequestLogString().contains("Request Timed Out"), silent.getRequestLogString());

        TestAgent.configure(); // the short lock wait, read when the requests are built
        // release keeps the first Hold running, and holding tells the test that it has started, so
        // the second Hold is certain to meet the held lock.
        TestAgent.release = new CountDownLatch(1);
        TestAgent.holding = new CountDownLatch(1);
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            Future<Response> holder = pool.submit(() -> agent.request("Hold", Map.of()).doRequest());
            assertTrue(TestAgent.holding.await(5, TimeUnit.SECONDS));
            // Run on the test thread while the first Hold is still running, this request gives up
            // after the short wait and logs the lock failure.
            Response blocked = agent.request("Hold", Map.of()).doRequest();
            assertFalse(blocked.isSuccess());
            assertTrue(blocked.getRequestLogString().contains("Failed to lock the Request"), blocked.getRequestLogString());
            // Releasing lets the first Hold finish with success.
            TestAgent.release.countDown();
            assertTrue(holder.get(5, TimeUnit.SECONDS).isSuccess());
        } finally {
            // Counting down again in finally frees the worker if an assertion failed before the
            // release.
            TestAgent.release.countDown();
            pool.shutdownNow();
        }

        // A request name with no matching profile fails with UNSUPPORTED_COMMAND in the current
        // log item, yet still yields a log string.
        Response unknown = agent.request("Nope_REQ", Map.of()).doRequest();
        assertFalse(unknown.isSuccess());
        assertEquals(RequestError.UNSUPPORTED_COMMAND, unknown.getRequestLog().getCurrentLogItem().get("cmdExecError"));
        assertNotNull(unknown.getRequestLogString());
    }
}
