// Stand-in for an SNMP network element: an snmp4j command responder on UDP 127.0.0.1 (free port)
// answering get, get-next, get-bulk (v2c) and set from an OID table the caller loads. Requests with
// an unknown community get no reply; set needs the write community. It sends the v2c traps the
// caller asks for from its own port.
package com.cyvovex.oss.agent.ne;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpDevice implements CommandResponder, AutoCloseable {

    private final String readCommunity;
    private final String writeCommunity;
    private final TreeMap<OID, Variable> table = new TreeMap<OID, Variable>();
    private final DefaultUdpTransportMapping transport;
    private final Snmp snmp;
    private final long started = System.currentTimeMillis();

    public SnmpDevice(String readCommunity, String writeCommunity) throws IOException {
        this.readCommunity = readCommunity;
        this.writeCommunity = writeCommunity;
        transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    public int getPort() {
        return transport.getListenAddress().getPort();
    }

    public synchronized void set(String oid, Variable value) {
        table.put(new OID(oid), value);
    }

    public synchronized Variable get(String oid) {
        return table.get(new OID(oid));
    }

    /**
     * Sends a v2c trap to 127.0.0.1 at the port: sysUpTime.0, snmpTrapOID.0 = the trap OID, then
     * the bindings, e.g. ("1.3.6.1.6.3.1.1.5.3", ifIndex.2 = 2) for a linkDown.
     */
    public void sendTrap(int port, String community, String trapOid, VariableBinding... bindings) throws IOException {
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks((System.currentTimeMillis() - started) / 10)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(trapOid)));
        for (VariableBinding vb : bindings) {
            trap.add(vb);
        }
        CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + port), new OctetString(community));
        target.setVersion(SnmpConstants.version2c);
        snmp.send(trap, target);
    }

    @Override
    public void processPdu(CommandResponderEvent event) {
        PDU request = event.getPDU();
        String community = new String(event.getSecurityName());
        if (request == null || !(request.getType() == PDU.SET ? writeCommunity : readCommunity).equals(community)) {
            return;
        }
        boolean v1 = event.getMessageProcessingModel() == org.snmp4j.mp.MessageProcessingModel.MPv1;
        PDU response = (PDU) request.clone();
        response.clear();
        response.setType(PDU.RESPONSE);
        response.setRequestID(request.getRequestID());
        synchronized (this) {
            answer(request, response, v1);
        }
        event.setProcessed(true);
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            // the manager waits for its timeout
        }
    }

    private void answer(PDU request, PDU response, boolean v1) {
        int nonRepeaters = request.getType() == PDU.GETBULK ? Math.max(0, request.getNonRepeaters()) : request.size();
        for (int i = 0; i < request.size(); i++) {
            OID oid = request.get(i).getOid();
            switch (request.getType()) {
            case PDU.SET:
                // Every binding is stored and echoed as sent, with no access or type check, so a
                // set here never answers notWritable, wrongType or noCreation as an SNMP agent
                // can.
                table.put(oid, request.get(i).getVariable());
                response.add(new VariableBinding(oid, request.get(i).getVariable()));
                break;
            case PDU.GET:
                Variable value = table.get(oid);
                if (value == null && v1) {
                    fail(response, request, PDU.noSuchName, i);
                    return;
                }
                // A missing OID always gets noSuchObject here, while an SNMP agent answers
                // noSuchInstance when the object exists but the instance does not.
                response.add(new VariableBinding(oid, value == null ? Null.noSuchObject : value));
                break;
            default: // GETNEXT, GETBULK
                // A max-repetitions of zero still yields one binding per repeater here, whereas
                // RFC 3416 then returns no bindings for the repeaters.
                int repetitions = i < nonRepeaters ? 1 : Math.max(1, request.getMaxRepetitions());
                OID next = oid;
                // Each repeater's bindings come out together, one variable after another, unlike
                // RFC 3416, which interleaves the repeaters by repetition.
                for (int r = 0; r < repetitions; r++) {
                    Map.Entry<OID, Variable> e = table.higherEntry(next);
                    if (e == null) {
                        if (v1) {
                            fail(response, request, PDU.noSuchName, i);
                            return;
                        }
                        response.add(new VariableBinding(next, Null.endOfMibView));
                        break;
                    }
                    response.add(new VariableBinding(e.getKey(), e.getValue()));
                    next = e.getKey();
                }
            }
        }
    }

    /** An SNMPv1 error reply: the request's bindings with the status and index. */
    private static void fail(PDU response, PDU request, int status, int index) {
        response.clear();
        response.addAll(request.getVariableBindings().toArray(new VariableBinding[0]));
        response.setErrorStatus(status);
        response.setErrorIndex(index + 1);
    }

    @Override
    public void close() throws IOException {
        snmp.close();
    }
}
