/*
 * Runs the agent in-process against TL1, CLI and SNMP devices for one NE. Raw event strategies are
 * registered either per event name or per NE, and protocol event views expose the parsed fields.
 * Handlers turn events into adapter events, which the EventManager records. startAgent builds the
 * adapter from an in-memory archive, defines MIB names, and registers the NE and one interface
 * group per protocol with a dispatcher that listens on each. The manager is shared by all tests,
 * so every test deregisters its strategies in finally, which keeps them from getting later tests'
 * events.
 */
package com.cyvovex.adapter.api.agent.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.agent.AgentEventManager;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.event.cli.CLIProtocolEventImpl;
import com.cyvovex.adapter.api.agent.event.snmp.SnmpProtocolEvent;
import com.cyvovex.adapter.api.agent.event.snmp.SnmpProtocolEventImpl;
import com.cyvovex.adapter.api.agent.event.snmp.SnmpTrap;
import com.cyvovex.adapter.api.agent.event.snmp.SnmpVariableBinding;
import com.cyvovex.adapter.api.agent.event.tl1.TL1AlarmCode;
import com.cyvovex.adapter.api.agent.event.tl1.TL1ProtocolEvent;
import com.cyvovex.adapter.api.agent.event.tl1.TL1ProtocolEventImpl;
import com.cyvovex.adapter.api.responsedata.fault.ActiveAlarmsContainerResponseData;
import com.cyvovex.adapter.api.responsedata.fault.AlarmAdapterResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDescriptorDataBuilder;
import com.cyvovex.adapter.api.shared.event.AdapterEvent;
import com.cyvovex.adapter.api.shared.event.AdapterEventType;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.faultevent.EventHandlerBase;
import com.cyvovex.adapter.base.agent.api.faultevent.EventSnmpTrapHandlerBase;
import com.cyvovex.adapter.base.agent.api.faultevent.EventTL1MessageHandlerBase;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.adapter.command.EventResultContext;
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
import com.cyvovex.oss.agent.neevent.EventManager;
import com.cyvovex.oss.agent.neevent.NEEventDispatcher;
import com.cyvovex.oss.agent.request.TestAgent;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.shared.type.fault.AlarmSeverity;
import com.cyvovex.shared.type.fault.ServiceEffect;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * NE events from the NE stand-ins (a TL1 autonomous message, an SNMP v2c trap, an unsolicited CLI
 * line) through the agent's event listeners and event manager to raw event strategies, protocol
 * event views, adapter events and the base event handlers. One NE "NE2" with a TL1, a CLI and an
 * SNMP interface; its adapter has event profiles for the handlers at the end.
 */
class NEEventsTest {

    static final String NE = "NE2";
    /**
     * The key the NE is registered under. handled() and getManagedElementPK are compared against
     * it.
     */
    static final ManagedElementPK NE_PK = new ManagedElementPK(4712L);
    /**
     * Only LINK_DOWN gets a MIB name in startAgent, so a linkUp event keeps its OID as its event
     * name, and the event profile uses that OID too.
     */
    static final String LINK_DOWN = "1.3.6.1.6.3.1.1.5.3";
    static final String LINK_UP = "1.3.6.1.6.3.1.1.5.4";
    /**
     * Defined as ifIndex, so a binding at IF_INDEX.3 resolves to the name ifIndex.3.
     */
    static final String IF_INDEX = "1.3.6.1.2.1.2.2.1.1";

    /**
     * Shared by all tests: created in startAgent and closed in stopAgent.
     */
    static TL1Device tl1;
    static CLIDevice cli;
    static SnmpDevice snmp;
    static NEEventDispatcher dispatcher;

    static AgentEventManager manager() {
        return AgentServiceLocator.onlyInstance().getAgentEventManager();
    }

    @BeforeAll
    static void startAgent() throws Exception {
        TestAgent.configure();
        tl1 = new TL1Device(NE);
        cli = new CLIDevice(NE);
        snmp = new SnmpDevice("public", "private");
        // The adapter is loaded from the zip bytes built by nak(). Its request profiles route
        // REPT-ALM-EQPT, the linkUp OID and PortDown to the nested handler classes.
        Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(nak());
        ProtocolAdapterImpl protocolAdapter = new ProtocolAdapterImpl(adapter);
        // These names feed binding resolution in the SNMP views and the ifIndex check in
        // LinkUpHandler.
        protocolAdapter.getMibManager().define("ifIndex", IF_INDEX, "Integer32");
        protocolAdapter.getMibManager().define("linkDown", LINK_DOWN, "NotificationType");
        adapter.setProtocolAdapter(protocolAdapter);
        Gateway tl1Gateway = gateway("TL1", tl1.getPort(), ManagementProtocol.TL1);
        ManagementDataController.onlyInstance().getNetworkElementManager().add(new NetworkElement(NE, NE_PK, adapter), tl1Gateway);
        // A single dispatcher listens on every group, and tests send traps to its trap port.
        dispatcher = new NEEventDispatcher();
        group("TL1", ManagementProtocol.TL1, tl1Gateway);
        group("CLI", ManagementProtocol.CLI, gateway("CLI", cli.getPort(), ManagementProtocol.CLI));
        group("SNMP", ManagementProtocol.SNMPv2, gateway("SNMP", snmp.getPort(), ManagementProtocol.SNMPv2));
        // Polls for up to 5 s until the TL1 and CLI devices each see a session, so that autonomous
        // messages have a receiver. SNMP is not waited for, and a timeout ends the loop without
        // failing.
        long deadline = System.currentTimeMillis() + 5000;
        while ((tl1.getSessionCount() == 0 || cli.getSessionCount() == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    private static Gateway gateway(String id, int port, ManagementProtocol protocol) {
        // Each gateway points at the local port of one device over a RAW connection. The "events-"
        // prefix plus the id keeps the gateway keys apart.
        return new Gateway(new GatewayPK("events-" + id), NE_PK, new IPAddress("127.0.0.1", port), ConnectionProtocol.RAW, protocol);
    }

    private static void group(String name, ManagementProtocol protocol, Gateway gateway) throws Exception {
        InterfaceGroup group = new InterfaceGroup(NE_PK, name, protocol, new LoginInfo(null, null, "public", null, "public", null),
                false, Map.of());
        group.setAssociation(new Association(group, gateway, NE_PK));
        ManagementDataController.onlyInstance().getInterfaceGroupManager().add(group);
        // The group is added to the interface group manager before the dispatcher starts listening
        // on it.
        dispatcher.listen(group);
    }

    @AfterAll
    static void stopAgent() throws Exception {
        // Closes the dispatcher first, so listening stops before the NE, its groups and the
        // devices go away.
        dispatcher.close();
        ManagementDataController.onlyInstance().getNetworkElementManager().remove(NE_PK);
        ManagementDataController.onlyInstance().getInterfaceGroupManager().remove(NE_PK);
        tl1.close();
        cli.close();
        snmp.close();
    }

    private static byte[] nak() throws Exception {
        // Nested classes are named Outer$Inner, the binary-name form that Class.forName resolves.
        String me = NEEventsTest.class.getName() + "$";
        // The archive holds adapter info naming two components, a capability map, and a request
        // map that ties each event name to a handler. The PortDown entry also extracts CLI lines
        // that start with %PORT-DOWN.
        String[][] files = {
            {"adapterInfo.xml", "<adapterInfo vendor=\"Test\" model=\"T2\" adapterVersion=\"R6.1\" author=\"event tests\""
                + " neVersion=\"1.0\"><neTypes><neType name=\"TestNE\"/></neTypes><components>"
                + "<component type=\"CapabilityProfiles\" filename=\"capabilityProfiles.xml\"/>"
                + "<component type=\"RequestProfiles\" filename=\"requestProfiles.xml\"/></components></adapterInfo>"},
            {"capabilityProfiles.xml", "<capabilityMap><capability name=\"NEInterfaceListCapability\" class=\""
                + TestAgent.Interfaces.class.getName() + "\"/></capabilityMap>"},
            {"requestProfiles.xml", "<requestMap>"
                + "<event name=\"REPT-ALM-EQPT\" class=\"" + me + "AlarmHandler\"/>"
                + "<event name=\"" + LINK_UP + "\" class=\"" + me + "LinkUpHandler\"/>"
                + "<event name=\"PortDown\" class=\"" + me + "Recorder\"><extract pattern=\"^%PORT-DOWN\" interface=\"CLI\"/></event>"
                + "</requestMap>"}};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip stream, which writes the archive's central directory
        // before toByteArray reads the bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] f : files) {
                zip.putNextEntry(new ZipEntry(f[0]));
                // Each entry gets an XML declaration before its content and is encoded as UTF-8.
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + f[1]).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** An autonomous message of the SID, as the NE sends it. */
    static String alarm(String sid, String atag, String row) {
        // Splices the SID, ATAG and row into a fixed header. For example, alarm(NE, "1001", row)
        // gives the header line of NE2, the code line "*C 1001 REPT ALM EQPT", then the row and
        // ';'.
        return "\r\n\n   " + sid + " 24-01-15 10:00:00\r\n*C " + atag + " REPT ALM EQPT\r\n   " + row + "\r\n;";
    }

    static void trap(String trapOid, int ifIndex) throws Exception {
        // Sends a trap with community "public" to the dispatcher's trap port. Its one binding uses
        // the index as both suffix and value: ifIndex 2 gives IF_INDEX.2 = Integer32 2.
        snmp.sendTrap(dispatcher.getTrapPort(), "public", trapOid, new VariableBinding(new OID(IF_INDEX + "." + ifIndex), new Integer32(ifIndex)));
    }

    /** Records the events it gets: {NE name, event}, and their names. */
    public static class Recorder extends RawEventStrategy {
        /**
         * The queue hands events from the delivery threads to the test thread. names is
         * copy-on-write, so a test can read it while events still arrive.
         */
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        final List<String> names = new CopyOnWriteArrayList<>();

        @Override
        public void eventNotify(String neIdentifier, RawEventInterface event) {
            names.add(event.getEventName());
            events.add(new Object[] {neIdentifier, event});
        }

        @Override
        public String getNEId(RawEventInterface event) {
            return event.getNEIdentifier();
        }

        /** The next event named so, skipping others; null after 5 s. */
        RawEventInterface next(String name) throws InterruptedException {
            long deadline = System.currentTimeMillis() + 5000;
            Object[] e;
            // Each poll waits only for the time left, at least 1 ms, so the whole call stays near
            // 5 s. Events with other names are taken off the queue and lost to later calls.
            while ((e = events.poll(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
                if (name.equals(((RawEventInterface) e[1]).getEventName())) {
                    // Every matching event must have been delivered for NE2.
                    assertEquals(NE, e[0]);
                    return (RawEventInterface) e[1];
                }
            }
            return null;
        }
    }

    /** Records traps, which the event manager has it prepare first. */
    public static class TrapRecorder extends RawTrapStrategy {
        /**
         * Delegates to a Recorder, so tests can use next() on traps as well.
         */
        final Recorder recorder = new Recorder();

        @Override
        public void eventNotify(String neIdentifier, RawEventInterface event) {
            recorder.eventNotify(neIdentifier, event);
        }
    }

    /** Turns each standard alarm row of a TL1 alarm into an info event (FAULT_INFO). */
    public static class InfoEvents extends EventHandlerBase {
        @Override
        public EventDataBuilder processEvent(RawEventInterface event) {
            EventDataBuilder builder = new EventDataBuilder();
            AlarmHandler parser = new AlarmHandler();
            // Reuses the standard alarm parsing that AlarmHandler inherits. The raw event is
            // wrapped in a TL1 view first.
            for (Map<String, String> row : parser.parseStandardAlarmEvent(new TL1ProtocolEventImpl(event))) {
                builder.addInfoEvent(parser.alarm(row));
            }
            return builder;
        }
    }

    /** Turns each standard alarm row of a TL1 alarm into an alarm (FAULT_ALARM). */
    public static class AlarmHandler extends EventTL1MessageHandlerBase {
        @Override
        public EventDescriptorDataBuilder translateEventTL1Message(TL1ProtocolEvent event, AgentEventContext context) {
            EventDescriptorDataBuilder builder = new EventDescriptorDataBuilder();
            for (Map<String, String> row : parseStandardAlarmEvent(event)) {
                builder.addAlarm(alarm(row));
            }
            return builder;
        }

        AlarmAdapterResponseData alarm(Map<String, String> row) {
            // The row keys are those that parseStandardAlarmEvent fills. For the row
            // 1-1-5:MJ,EQPT,SA the test expects condition EQPT, severity MAJOR and
            // SERVICE_AFFECTING.
            return new AlarmAdapterResponseData(new InventoryId(row.get("aid"), row.get("aidType")), row.get("conditionType"),
                    translateTL1NtfnCodeToAlarmSeverity(row.get("ntfcncde")),
                    translateTL1ServiceAffectingToAlarmSeverity(row.get("serviceEffect")),
                    translateTL1DateTimeToDate(row.get("ocrDate"), row.get("ocrTime")));
        }
    }

    /** Turns the ifIndex binding of a linkUp trap into a cleared port alarm. */
    public static class LinkUpHandler extends EventSnmpTrapHandlerBase {
        @Override
        public EventDescriptorDataBuilder translateEventSnmpTrap(SnmpProtocolEvent event, AgentEventContext context) {
            EventDescriptorDataBuilder builder = new EventDescriptorDataBuilder();
            for (SnmpVariableBinding vb : event.getVariableBindings()) {
                // Only bindings that resolve to ifIndex count. The postfix, 4 for IF_INDEX.4,
                // becomes the Port id, and the alarm carries no time.
                if ("ifIndex".equals(vb.getResolvedOIDPrefix())) {
                    builder.addAlarm(new AlarmAdapterResponseData(new InventoryId(vb.getResolvedOIDPostfix(), "Port"), "linkUp",
                            AlarmSeverity.CLEARED, ServiceEffect.NON_SERVICE_AFFECTING, null));
                }
            }
            return builder;
        }
    }

    /**
     * The first event the event manager took for NE2 with that name and type whose data has an alarm
     * of that source (or, for events without alarms, an attribute of that value); null after 5 s.
     */
    static Map<?, ?> handled(String name, String type, String source) throws InterruptedException {
        // Events are handled asynchronously, so this rescans the whole handled list every 20 ms
        // until 5 s pass. Each entry is compared on the ME key, the event name and a one-element
        // type list, and then its result context is searched.
        long deadline = System.currentTimeMillis() + 5000;
        do {
            for (Object[] e : EventManager.onlyInstance().getHandledEvents()) {
                if (!NE_PK.equals(e[0]) || !name.equals(e[1]) || !List.of(type).equals(e[2])) {
                    continue;
                }
                for (Object data : ((EventResultContext) e[3]).getData()) {
                    Map<?, ?> map = (Map<?, ?>) data;
                    Object container = map.get("eventContainerResponseData");
                    // With no alarm container, the source is matched against any attribute value,
                    // such as 1-1-4 under "aid". With a container, it is matched against the
                    // entity id of each alarm's sourceId.
                    if (container == null ? map.containsValue(source) : ((List<?>) ((ActiveAlarmsContainerResponseData) container)
                            .getResponseDataMap().get("alarms")).stream()
                            .anyMatch(a -> source.equals(((InventoryId) ((Map<?, ?>) a).get("sourceId")).getEntityId()))) {
                        return map;
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    @Test
    void rawEventsReachStrategies() throws Exception {
        Recorder alarms = new Recorder();
        TrapRecorder traps = new TrapRecorder();
        // alarms is registered by event name for NE2, and traps for every event of NE2.
        manager().registerRawEventStrategy("REPT-ALM-EQPT", NE, alarms);
        manager().registerRawEventStrategy(NE, traps);
        try {
            tl1.sendAutonomous(alarm(NE, "1001", "\"1-1-2:CR,EQPT,SA\""));
            trap(LINK_DOWN, 2);
            RawEventInterface alarm = alarms.next("REPT-ALM-EQPT");
            // The TL1 event is tied to the NE's key through the SID NE2 in its header.
            assertEquals(NE_PK, alarm.getManagedElementPK());
            RawEventInterface linkDown = traps.recorder.next("linkDown");
            // The parsed trap map is keyed by resolved name plus index, here ifIndex.2. The trap
            // OID also appears as the value of a binding.
            Map<?, ?> bindings = ((SnmpTrap) linkDown.getParsedProtocolEvent()).getParsedResponse();
            assertEquals("2", bindings.get("ifIndex.2"));
            assertEquals(LINK_DOWN, bindings.get("1.3.6.1.6.3.1.1.4.1.0"));
        } finally {
            manager().deregisterRawEventStrategy("REPT-ALM-EQPT", NE, alarms);
            manager().deregisterRawEventStrategy(NE, traps);
        }
    }

    @Test
    void protocolEventViews() throws Exception {
        Recorder all = new Recorder();
        manager().registerRawEventStrategy(NE, all);
        try {
            // The comment row after the data row checks that comments stay in the response lines
            // but not in the parsed lines.
            tl1.sendAutonomous(alarm(NE, "1002", "\"1-1-3:MJ,EQPT,SA\"\r\n   /* slot 3 */"));
            TL1ProtocolEvent alarm = new TL1ProtocolEventImpl(all.next("REPT-ALM-EQPT"));
            // The code "*C" maps to ALARMED_CRITICAL.
            assertEquals(TL1AlarmCode.ALARMED_CRITICAL, alarm.getAlarmCode());
            assertEquals("*C 1002 REPT ALM EQPT NE2 24-01-15 10:00:00", String.join(" ", alarm.getAlarmCodeRawText(), alarm.getAtag(),
                    alarm.getVerb(), alarm.getModifier1(), alarm.getModifier2(), alarm.getSid(), alarm.getDate(), alarm.getTime()));
            assertEquals(2, alarm.getResponseLines().size()); // the data row and the comment row
            assertEquals("\"1-1-3:MJ,EQPT,SA\"", alarm.getResponseLines().get(0));
            assertEquals(1, alarm.getParsedResponseLine().size());

            trap(LINK_UP, 3);
            SnmpProtocolEvent linkUp = new SnmpProtocolEventImpl(all.next(LINK_UP));
            SnmpVariableBinding ifIndex = linkUp.getVariableBindings().stream()
                    .filter(vb -> "ifIndex".equals(vb.getResolvedOIDPrefix())).findFirst().get();
            // Four forms of one binding: the raw OID, the resolved name with its index, the index
            // alone, and the value as text.
            assertEquals(List.of(IF_INDEX + ".3", "ifIndex.3", "3", "3"), List.of(ifIndex.getOIDString(), ifIndex.getResolvedOIDString(),
                    ifIndex.getResolvedOIDPostfix(), ifIndex.getValueString()));

            // The line matches the PortDown extract pattern, so it arrives as a PortDown event
            // whose display string is the line itself.
            cli.sendUnsolicited("%PORT-DOWN: port 7");
            CLIProtocolEventImpl portDown = new CLIProtocolEventImpl(all.next("PortDown"));
            assertEquals("PortDown", portDown.getEventName());
            assertEquals("%PORT-DOWN: port 7", portDown.getEventDisplayString());
        } finally {
            manager().deregisterRawEventStrategy(NE, all);
        }
    }

    @Test
    void adapterEventReachesEventManager() throws Exception {
        // Sends each alarm on as a FAULT_ALARM adapter event before recording it, so the event has
        // already been sent when next() returns.
        Recorder forwarder = new Recorder() {
            @Override
            public void eventNotify(String neIdentifier, RawEventInterface event) {
                AdapterEvent adapterEvent = new AdapterEvent(AdapterEventType.FAULT_ALARM, event);
                adapterEvent.addAttributeMap(Map.of("aid", "1-1-4", "ntfcncde", "MN"));
                manager().sendEvent(adapterEvent);
                super.eventNotify(neIdentifier, event);
            }
        };
        manager().registerRawEventStrategy("REPT-ALM-EQPT", NE, forwarder);
        try {
            tl1.sendAutonomous(alarm(NE, "1003", "\"1-1-4:MN,EQPT,NSA\""));
            forwarder.next("REPT-ALM-EQPT");
            // This event carries only attributes and no alarm container, so handled() finds it by
            // its aid value, and the attribute map comes back unchanged.
            assertEquals(Map.of("aid", "1-1-4", "ntfcncde", "MN"), handled("REPT-ALM-EQPT", "FaultAlarm", "1-1-4"));
        } finally {
            manager().deregisterRawEventStrategy("REPT-ALM-EQPT", NE, forwarder);
        }
    }

    @Test
    void baseHandlersTurnEventsIntoAdapterEvents() throws Exception {
        InfoEvents infoEvents = new InfoEvents();
        // One message reaches two handlers: this strategy gives FaultInfo, and the adapter's
        // AlarmHandler profile gives FaultAlarm. Both are found by the source 1-1-5.
        manager().registerRawEventStrategy("REPT-ALM-EQPT", NE, infoEvents);
        try {
            tl1.sendAutonomous(alarm(NE, "1004", "\"1-1-5:MJ,EQPT,SA,01-15,09-59-00,NEND,RCV\""));
            // EventHandlerBase, registered as a raw event strategy: one FAULT_INFO event
            assertEquals(AdapterEventType.FAULT_INFO, handled("REPT-ALM-EQPT", "FaultInfo", "1-1-5").get("adapterEventType"));
            // EventTL1MessageHandlerBase, the adapter's event profile handler: one FAULT_ALARM event
            Map<?, ?> alarm = handled("REPT-ALM-EQPT", "FaultAlarm", "1-1-5");
            Map<?, ?> fields = (Map<?, ?>) ((List<?>) ((ActiveAlarmsContainerResponseData) alarm.get("eventContainerResponseData"))
                    .getResponseDataMap().get("alarms")).get(0);
            assertEquals(List.of("EQPT", "MAJOR", "SERVICE_AFFECTING"),
                    List.of(fields.get("conditionType"), fields.get("alarmSeverity"), fields.get("serviceEffect")));
            // EventSnmpTrapHandlerBase, the event profile handler of linkUp
            trap(LINK_UP, 4);
            // Source 4 is the port id that LinkUpHandler takes from ifIndex.4.
            assertEquals(AdapterEventType.FAULT_ALARM, handled(LINK_UP, "FaultAlarm", "4").get("adapterEventType"));
        } finally {
            manager().deregisterRawEventStrategy("REPT-ALM-EQPT", NE, infoEvents);
        }
    }

    @Test
    void errorPaths() throws Exception {
        Recorder byName = new Recorder();
        TrapRecorder traps = new TrapRecorder();
        manager().registerRawEventStrategy("REPT-ALM-EQPT", NE, byName);
        manager().registerRawEventStrategy(NE, traps);
        try (SnmpDevice stranger = new SnmpDevice("public", "private")) {
            // unknown NE: a TL1 message of another SID, and a trap from an address not listened to, are dropped
            tl1.sendAutonomous(alarm("NE9", "2001", "\"1-1-9:CR,EQPT,SA\""));
            // Sent after the NE9 message, so if the first alarm the trap recorder sees has ATAG
            // 2002, NE9's alarm was dropped.
            tl1.sendAutonomous(alarm(NE, "2002", "\"1-1-2:CR,EQPT,SA\""));
            assertEquals("2002", ((com.cyvovex.adapter.api.agent.event.tl1.TL1AutonomousMessage) traps.recorder.next("REPT-ALM-EQPT")
                    .getParsedProtocolEvent()).getAtag());
            stranger.sendTrap(dispatcher.getTrapPort(), "public", LINK_DOWN, new VariableBinding(new OID(IF_INDEX + ".8"), new Integer32(8)));
            // unknown trap OID: the trap keeps its OID as its name; its bindings are still resolved
            trap("1.3.6.1.4.1.99999.0.1", 5);
            RawEventInterface unknown = traps.recorder.next("1.3.6.1.4.1.99999.0.1");
            assertEquals("5", ((SnmpTrap) unknown.getParsedProtocolEvent()).getParsedResponse().get("ifIndex.5"));
            // The stranger's linkDown never shows up, and the unknown trap arrives after the
            // alarm. byName, registered only for the alarm name, never sees the trap.
            assertEquals(List.of("REPT-ALM-EQPT", "1.3.6.1.4.1.99999.0.1"), traps.recorder.names);
            assertEquals(List.of("REPT-ALM-EQPT"), byName.names);
        } finally {
            manager().deregisterRawEventStrategy(NE, traps);
        }
        // deregistered strategy: no more events, and the NE's shared handler is deregistered too
        manager().deregisterRawEventStrategy("REPT-ALM-EQPT", NE, byName);
        // Once the last strategy for NE2 is gone, the event manager has no listeners left for its
        // key.
        assertTrue(EventManager.onlyInstance().getListeners(NE_PK).isEmpty());
        Recorder witness = new Recorder();
        manager().registerRawEventStrategy(NE, witness);
        try {
            // witness shows that events still flow, while byName's names stay as before its
            // deregistration.
            tl1.sendAutonomous(alarm(NE, "2003", "\"1-1-2:CL,EQPT,SA\""));
            assertEquals(NE, witness.next("REPT-ALM-EQPT").getNEIdentifier());
            assertEquals(List.of("REPT-ALM-EQPT"), byName.names);
        } finally {
            manager().deregisterRawEventStrategy(NE, witness);
        }
    }
}
