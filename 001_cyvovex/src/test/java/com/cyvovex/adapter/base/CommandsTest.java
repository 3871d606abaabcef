package com.cyvovex.adapter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.agent.event.AgentEventContext;
import com.cyvovex.adapter.api.agent.event.CommandEventDescriptorInterface;
import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.adapter.api.agent.event.tl1.TL1ProtocolEvent;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestarguments.bru.BruNECommandRequestArguments;
import com.cyvovex.adapter.api.requestarguments.configuration.ApplyConfigFilesArguments;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CLICommand;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.base.TL1Command;
import com.cyvovex.adapter.base.agent.api.base.TL1EventCommand;
import com.cyvovex.adapter.base.agent.api.base.TL1EventCommandEventHandlerResult;
import com.cyvovex.adapter.base.agent.api.configuration.ApplyConfigurationFilesRequestHandlerAgentBase;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.neevent.EventManager;
import com.cyvovex.oss.agent.neevent.NEEventDispatcher;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** TL1, TL1-event and CLI commands from handlers on the agent, and the apply-config-files handler. */
class CommandsTest {

    private static final String P = CommandsTest.class.getName() + "$";
    private static HandlerAgent agent;

    @BeforeAll
    static void start() throws Exception {
        agent = new HandlerAgent(""
                + "<request name=\"Equipment_REQ\" class=\"" + P + "Equipment\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"Version_REQ\" class=\"" + P + "Version\" executionContext=\"AGENT\" interface=\"CLI\" lock=\"OPEN\"/>"
                + "<request name=\"Upgrade_REQ\" class=\"" + P + "Upgrade\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"QuickUpgrade_REQ\" class=\"" + P + "QuickUpgrade\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"ApplyConfigFiles_REQ\" class=\"" + P + "ApplyConfig\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"BruNeCommand_REQ\" class=\"com.cyvovex.adapter.base.legacy.base.bru.BruNeCommandAgentStrategy\""
                + " executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>");
        agent.tl1.addReply("RTRV-EQPT", "COMPLD", "\"1-1-2:EQPT:PST=IS-NR\"");
        agent.tl1.addReply("COPY-RFILE", "COMPLD");
        agent.tl1.addReply("COPY-DB", "DENY", "SROF");
        agent.tl1.addReply("INIT-SYS", "COMPLD");
        agent.tl1.addReply("ENT-USER-SECU", "DENY", "IIAC");
        agent.cli.addReply("show version", "Version 4.2\r\n");
    }

    @AfterAll
    static void stop() throws Exception {
        agent.close();
    }

    @Test
    void sendsTL1AndCLICommandsFromHandlers() throws Exception {
        AdapterResponse<?> tl1 = (AdapterResponse<?>) agent.run("Equipment_REQ", new EmptyArguments());
        assertTrue(tl1.isSuccess(), tl1.getRequestLogString());
        String raw = (String) tl1.getAdapterResponseDataAsMap().get("rawText");
        assertTrue(raw.contains("COMPLD") && raw.contains("\"1-1-2:EQPT:PST=IS-NR\""), raw);

        AdapterResponse<?> cli = (AdapterResponse<?>) agent.run("Version_REQ", new EmptyArguments());
        assertTrue(cli.isSuccess(), cli.getRequestLogString());
        assertTrue(((String) cli.getAdapterResponseDataAsMap().get("rawText")).contains("Version 4.2"));

        Response applied = agent.run("ApplyConfigFiles_REQ", new ApplyConfigFilesArguments(new Ftp(), "configs", List.of("a.cfg", "b.cfg")));
        assertTrue(applied.isSuccess(), applied.getRequestLogString());
        List<String> received = agent.tl1.getReceived();
        assertEquals(List.of("COPY-RFILE:NE13:a.cfg:3::\"ftp://cfg:pw@10.0.0.9:21/configs/a.cfg\";",
                "COPY-RFILE:NE13:b.cfg:3::\"ftp://cfg:pw@10.0.0.9:21/configs/b.cfg\";"), received.subList(received.size() - 2, received.size()));
        // the quoted URL is one parameter: hidden whole in the log
        assertTrue(applied.getRequestLogString().contains("COPY-RFILE:NE13:a.cfg:3::******;"), applied.getRequestLogString());
        assertFalse(applied.getRequestLogString().contains("cfg:pw@"), applied.getRequestLogString());

        AdapterResponse<?> backup = (AdapterResponse<?>) agent.run("BruNeCommand_REQ", new BruNECommandRequestArguments(
                "COPY-DB:NE13:ALL:72::\"ftp://nebk:nebk-pw@10.0.0.9/db\";", ManagementProtocol.TL1, false, 5, "3,0", null, null, null));
        assertFalse(backup.isSuccess());
        String failure = (String) backup.getRequestLog().getCurrentLogItem().get("errMsg");
        assertTrue(failure.startsWith("Command failed: COPY-DB:NE13:ALL:72::******; Response:"), failure);
        assertFalse(backup.getRequestLogString().contains("nebk-pw"), backup.getRequestLogString());

        AdapterResponse<?> denied = (AdapterResponse<?>) agent.run("BruNeCommand_REQ", new BruNECommandRequestArguments(
                "ENT-USER-SECU:NE13:bob:4::s3cret;", ManagementProtocol.TL1, false, 5, "3,0", null, null, null));
        assertFalse(denied.isSuccess());
        assertEquals(RequestError.OPERATION_FAILED, denied.getRequestLog().getCurrentLogItem().get("cmdExecError"));
        String message = (String) denied.getRequestLog().getCurrentLogItem().get("errMsg");
        assertTrue(message.startsWith("Command failed: ENT-USER-SECU:NE13:bob:4::******; Response:") && message.contains("IIAC"), message);
        assertTrue(denied.getRequestLogString().contains("ENT-USER-SECU:NE13:bob:4::******;"), denied.getRequestLogString());
        assertFalse(denied.getRequestLogString().contains("s3cret"), denied.getRequestLogString());
    }

    @Test
    void anEventCommandFinishesOnTheEventsItWaitsFor() throws Exception {
        Equipment strategy = new Equipment();
        List<String> seen = new ArrayList<>();
        TL1EventCommand command = new TL1EventCommand(strategy, "INIT-SYS:NE13:ALL:9::1;", List.of("REPT-EVT"), event -> {
            seen.add(event.getEventDisplayString());
            return event.getEventDisplayString().contains("DONE") ? TL1EventCommandEventHandlerResult.COMPLETED_SUCCESSFULLY
                    : TL1EventCommandEventHandlerResult.NOT_COMPLETED;
        });
        AgentEventContext context = () -> "NE13";
        CommandEventDescriptorInterface other = command.handleEvent(event("REPT-ALM", "x"), context).get(0);
        assertFalse(other.isProcessed());
        CommandEventDescriptorInterface progress = command.handleEvent(event("REPT-EVT", "50%"), context).get(0);
        assertTrue(progress.isProcessed() && !progress.isCompleted() && progress.isSuccess());
        CommandEventDescriptorInterface done = command.handleEvent(event("REPT-EVT", "DONE"), context).get(0);
        assertTrue(done.isCompleted() && done.isSuccess());
        assertEquals(List.of("50%", "DONE"), seen);
        assertEquals(300, command.getTimeOutInSeconds());
    }

    @Test
    void anEventCommandSentToTheNEFinishesOnItsAutonomousMessages() throws Exception {
        int sessions = agent.tl1.getSessionCount();
        try (NEEventDispatcher dispatcher = new NEEventDispatcher()) {
            dispatcher.listen(ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(HandlerAgent.NE_PK, "TL1"));
            long deadline = System.currentTimeMillis() + 5000;
            while (agent.tl1.getSessionCount() == sessions && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            CompletableFuture<Response> upgrade = runAsync("Upgrade_REQ", new EmptyArguments());
            while (!agent.tl1.getReceived().contains(Upgrade.COMMAND) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            agent.tl1.sendAutonomous(report("3001", "\"SW:50%\""));
            agent.tl1.sendAutonomous(report("3002", "\"SW:DONE\""));
            Response done = upgrade.get(10, TimeUnit.SECONDS);
            assertTrue(done.isSuccess(), done.getRequestLogString());
            assertTrue(((String) ((AdapterResponse<?>) done).getAdapterResponseDataAsMap().get("rawText")).contains("COMPLD"));
            assertEquals(List.of("\"SW:50%\"", "\"SW:DONE\""), Upgrade.REPORTS);

            // no completing event: the command times out, the request fails and the listener is gone
            AdapterResponse<?> stuck = (AdapterResponse<?>) agent.run("QuickUpgrade_REQ", new EmptyArguments());
            assertFalse(stuck.isSuccess());
            String message = (String) stuck.getRequestLog().getCurrentLogItem().get("errMsg");
            assertTrue(message.startsWith("Command failed: " + Upgrade.COMMAND + " Response:"), message);
            assertTrue(EventManager.onlyInstance().getListeners(HandlerAgent.NE_PK).isEmpty());

            // a BRU event command with a failure pattern and no success pattern ends on the NE's failure report
            int sent = agent.tl1.getReceived().size();
            CompletableFuture<Response> bru = runAsync("BruNeCommand_REQ", new BruNECommandRequestArguments(Upgrade.COMMAND,
                    ManagementProtocol.TL1, true, 30, null, null, ".*FAILED.*", List.of("REPT-EVT-SW")));
            deadline = System.currentTimeMillis() + 5000;
            while (agent.tl1.getReceived().size() == sent && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            agent.tl1.sendAutonomous(report("3003", "\"SW:50%\""));
            Thread.sleep(1000);
            assertFalse(bru.isDone(), "a report that matches no pattern is passed over");
            agent.tl1.sendAutonomous(report("3004", "\"SW:FAILED\""));
            assertFalse(bru.get(10, TimeUnit.SECONDS).isSuccess());
        }
    }

    /** Runs a request on another thread, so that the test can meanwhile play the NE's part. */
    private static CompletableFuture<Response> runAsync(String requestName, RequestArguments arguments) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return agent.run(requestName, arguments);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A software report of the NE, as it sends it on its own. */
    private static String report(String atag, String row) {
        return "\r\n\n   NE13 24-01-15 10:00:00\r\nA  " + atag + " REPT EVT SW\r\n   " + row + "\r\n;";
    }

    private static ProtocolEvent event(String name, String text) {
        return new ProtocolEvent() {
            @Override public String getEventName() { return name; }
            @Override public String getEventDisplayString() { return text; }
            @Override public byte[] getRawEvent() { return text.getBytes(); }
        };
    }

    public static class Equipment extends AgentBaseStrategy<RequestArguments, RawTextResponseData> {
        @Override
        protected RawTextResponseData handleRequest(RequestArguments arguments) throws RequestFailure {
            return new RawTextResponseData(new TL1Command(this, "RTRV-EQPT:NE13:ALL:7;").send());
        }
    }

    /** Starts a software upgrade and waits for the NE's REPT EVT SW reports until one says DONE. */
    public static class Upgrade extends AgentBaseStrategy<RequestArguments, RawTextResponseData> {
        static final String COMMAND = "INIT-SYS:NE13:ALL:9::1;";
        static final List<String> REPORTS = new CopyOnWriteArrayList<>();

        int timeout() {
            return 5000;
        }

        @Override
        protected RawTextResponseData handleRequest(RequestArguments arguments) throws RequestFailure {
            return new RawTextResponseData(new TL1EventCommand(this, COMMAND, List.of("REPT-EVT-SW"), event -> {
                String row = ((TL1ProtocolEvent) event).getResponseLines().get(0);
                REPORTS.add(row);
                return row.contains("DONE") ? TL1EventCommandEventHandlerResult.COMPLETED_SUCCESSFULLY
                        : TL1EventCommandEventHandlerResult.NOT_COMPLETED;
            }, timeout()).sendEventCommand());
        }
    }

    /** The same with a timeout too short for the NE's reports. */
    public static class QuickUpgrade extends Upgrade {
        @Override
        int timeout() {
            return 500;
        }
    }

    public static class Version extends AgentBaseStrategy<RequestArguments, RawTextResponseData> {
        @Override
        protected RawTextResponseData handleRequest(RequestArguments arguments) throws RequestFailure {
            return new RawTextResponseData(new CLICommand(this, "version", "show version", "NE13# $").send());
        }
    }

    /** Asks the NE to fetch each file from the file server. */
    public static class ApplyConfig extends ApplyConfigurationFilesRequestHandlerAgentBase {
        @Override
        protected void performOperation() throws RequestFailure {
            for (String file : getAcfFilesList()) {
                sendTL1Command("COPY-RFILE:NE13:" + file + ":3::\"" + getFTPURLForFileServer(getAcfDirectory() + "/" + file) + "\";", 3, 0);
            }
        }
    }

    static class Ftp implements FileServerInfo {
        @Override public String getName() { return "fs"; }
        @Override public String getProtocol() { return "FTP"; }
        @Override public String getHost() { return "10.0.0.9"; }
        @Override public int getPort() { return 21; }
        @Override public String getRootPath() { return "/"; }
        @Override public String getUserId() { return "cfg"; }
        @Override public String getPassword() { return "pw"; }
    }
}
