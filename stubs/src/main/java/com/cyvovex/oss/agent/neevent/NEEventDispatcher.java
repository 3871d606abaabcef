// Stand-in for the agent runtime's NE event listeners: they take the events NEs send on their own
// and hand them to the EventManager under the NE they came from. For each interface group it
// listens to, a TL1 or CLI group gets an event session of its own to the group's gateway, read on a
// thread of its own; an SNMP group's gateway address is accepted on the trap port (UDP 127.0.0.1,
// free port, v1 and v2c traps). A TL1 autonomous message goes to the NE its SID names through that
// gateway; a trap, and a CLI line that matches a pattern of the adapter's event profiles for the
// group's interface, to the group's NE. The NE's name is set on the message. Events of no known NE
// (an unknown SID, a trap from an address not listened to) and text that is no event are dropped.
package com.cyvovex.oss.agent.neevent;

import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.oss.agent.connection.StreamConnection;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.mgmt.NetworkElementManager;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.cli.CLIEventMessage;
import com.cyvovex.oss.agent.protocol.snmp.SnmpTrap;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterEventProfile;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.Trace;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class NEEventDispatcher implements CommandResponder, AutoCloseable {

    /** How long one read of an event session waits before it looks whether to stop. */
    private static final long READ_SLICE_MSEC = 200;
    /** The end of a TL1 message: ';' or '>' on a line of its own, or the '<' of an acknowledgment. */
    private static final List<String> TL1_ENDS = List.of("\\n\\s*[;>]", "\\n\\s*<");
    private static final List<String> CLI_ENDS = List.of("\\n");

    private final DefaultUdpTransportMapping transport;
    private final Snmp snmp;
    /** "address/port" of a gateway to the SNMP group that receives its traps. */
    private final Map<String, InterfaceGroup> trapSources = new ConcurrentHashMap<String, InterfaceGroup>();
    private final Map<InterfaceGroup, Thread> readers = new ConcurrentHashMap<InterfaceGroup, Thread>();
    private final Map<InterfaceGroup, StreamConnection> sessions = new ConcurrentHashMap<InterfaceGroup, StreamConnection>();

    /** Opens the trap port. */
    public NEEventDispatcher() throws IOException {
        transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    /** The UDP port on 127.0.0.1 that takes traps. */
    public int getTrapPort() {
        return transport.getListenAddress().getPort();
    }

    /**
     * Starts taking the events of an interface group (which must have its association).
     *
     * @throws ProtocolRequestException when the event session to a TL1 or CLI gateway cannot be opened
     */
    public void listen(InterfaceGroup group) throws ProtocolRequestException {
        Gateway gateway = group.getAssociation().getGateway();
        ManagementProtocol protocol = group.getManagementProtocol();
        if (ManagementProtocol.SNMPv1.equals(protocol) || ManagementProtocol.SNMPv2.equals(protocol)) {
            IPAddress address = (IPAddress) gateway.getNetworkAddress();
            trapSources.put(address.getAddress() + "/" + address.getPort(), group);
            return;
        }
        StreamConnection session = gateway.connect();
        sessions.put(group, session);
        boolean tl1 = ManagementProtocol.TL1.equals(protocol);
        Thread reader = new Thread(() -> read(group, session, tl1), "NEEventDispatcher-" + group.getPK());
        reader.setDaemon(true);
        readers.put(group, reader);
        reader.start();
    }

    /** Stops taking the events of an interface group. */
    public void stop(InterfaceGroup group) {
        trapSources.values().remove(group);
        StreamConnection session = sessions.remove(group);
        if (session != null) {
            session.close();
        }
        Thread reader = readers.remove(group);
        if (reader != null) {
            try {
                reader.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void read(InterfaceGroup group, StreamConnection session, boolean tl1) {
        while (session.isOpen() && sessions.get(group) == session) {
            String text;
            try {
                text = session.readUntil(tl1 ? TL1_ENDS : CLI_ENDS, READ_SLICE_MSEC)[0];
            } catch (ProtocolRequestException e) {
                continue; // no whole message yet, or the session closed
            }
            try {
                if (tl1) {
                    tl1Event(group, text);
                } else {
                    cliEvent(group, text.trim());
                }
            } catch (RuntimeException e) {
                Trace.warn(getClass(), "Event of " + group + " failed: " + e);
            }
        }
    }

    private void tl1Event(InterfaceGroup group, String text) {
        TL1AutonomousMessage message;
        try {
            message = new TL1AutonomousMessage(text);
        } catch (TL1ParserException | RuntimeException e) {
            return; // a response, an acknowledgment or other text
        }
        NetworkElementManager nem = ManagementDataController.onlyInstance().getNetworkElementManager();
        deliver(nem.lookupNePKByNeNameAndGw(message.getSid(), group.getAssociation().getGateway()), message);
    }

    private void cliEvent(InterfaceGroup group, String line) {
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(group.getNePK());
        if (line.isEmpty() || ne == null || ne.getAdapter() == null) {
            return;
        }
        for (Object profile : ne.getAdapter().getEventProfiles()) {
            AdapterEventProfile eventProfile = (AdapterEventProfile) profile;
            for (Object pattern : eventProfile.getPatternsByInterfaceName(group.getName())) {
                if (((Pattern) pattern).matcher(line).find()) {
                    deliver(group.getNePK(), new CLIEventMessage(eventProfile.getEventName(), (Pattern) pattern, line));
                    return;
                }
            }
        }
    }

    @Override
    public void processPdu(CommandResponderEvent event) {
        PDU pdu = event.getPDU();
        if (pdu == null || (pdu.getType() != PDU.TRAP && pdu.getType() != PDU.V1TRAP)) {
            return;
        }
        event.setProcessed(true);
        UdpAddress from = (UdpAddress) event.getPeerAddress();
        IPAddress source = new IPAddress(from.getInetAddress().getHostAddress(), from.getPort());
        InterfaceGroup group = trapSources.get(source.getAddress() + "/" + source.getPort());
        try {
            deliver(group == null ? null : group.getNePK(), new SnmpTrap(pdu, source));
        } catch (RuntimeException e) {
            Trace.warn(getClass(), "Trap from " + source + " failed: " + e);
        }
    }

    /** Names the message's NE and hands it to the EventManager; drops it when the NE is unknown. */
    private void deliver(ManagedElementPK nePK, ProtocolMessage message) {
        String neName = ManagementDataController.onlyInstance().getNetworkElementManager().lookupNeName(nePK);
        if (neName == null) {
            Trace.warn(getClass(), "Dropped an event of no known NE: " + message.getMessageName());
            return;
        }
        message.setNEId(neName);
        EventManager.onlyInstance().rawEvent(nePK, message);
    }

    /** Stops every event session and closes the trap port. */
    @Override
    public void close() throws IOException {
        for (InterfaceGroup group : readers.keySet()) {
            stop(group);
        }
        trapSources.clear();
        snmp.close();
    }
}
