// Stand-in for the agent runtime's SNMP message workers (registered as "DefaultSnmpV1Worker" and
// "DefaultSnmpV2Worker"): sends a command's SnmpCommand over UDP with snmp4j to the request's
// gateway address, with the interface's community, and reads the reply into the result context.
// Names are resolved to OIDs by the adapter's MIB manager; an instance "*" walks that column
// (get-table). A reply with an error status is an error reply. Each instance becomes an element,
// its values under their names. Each request has its own UDP session, so commands need no lock.
package com.cyvovex.oss.agent.adapter.snmp.command;

import com.cyvovex.adapter.api.agent.command.snmp.SnmpCmdType;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCommand;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpVariableBinding;
import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.NoLockCommandWorker;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.adapter.snmp.translation.SnmpAttributeDefinition;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.protocol.snmp.MibManager;
import com.cyvovex.oss.agent.protocol.snmp.SnmpReplyMessage;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.adapter.xml.SnmpAttributeType;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpMessageWorker extends NoLockCommandWorker {

    private final boolean v1;

    public SnmpMessageWorker(String name, boolean v1) {
        super(name);
        this.v1 = v1;
    }

    @Override
    public boolean handles(Request request, CommandDefinition commandDef) {
        ManagementProtocol p = request.getManagementProtocol();
        return ManagementProtocol.SNMPv1.equals(p) || ManagementProtocol.SNMPv2.equals(p);
    }

    @Override
    public void executeCommand(Request request, CommandDefinition commandDef, ResponseResultContext context) {
        if (!(commandDef.getProtocolMsg() instanceof SnmpCommand)) {
            context.getRequestLog().log(commandDef.getName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                    "No SNMP command to send", null);
            return;
        }
        SnmpCommand command = (SnmpCommand) commandDef.getProtocolMsg();
        MibManager mib = request.getProtocolAdapter().getMibManager();
        Gateway gateway = request.getGateway();
        InterfaceGroup group = request.getAssociation() != null ? request.getAssociation().getInterfaceGroup()
                : ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(request.getNePK(),
                        v1 ? ManagementProtocol.SNMPv1 : ManagementProtocol.SNMPv2);
        if (gateway == null) {
            gateway = ManagementDataController.onlyInstance().getNetworkElementManager().lookupGateway(request.getNePK());
        }
        if (gateway == null || group == null) {
            context.getRequestLog().log(commandDef.getName(), Boolean.FALSE, RequestError.NO_ASSOCIATION,
                    "Could not find the SNMP interface or its address", null);
            return;
        }
        LoginInfo login = group.getLoginInfo();
        boolean set = command.getType().equals(SnmpCmdType.SET);
        IPAddress address = (IPAddress) gateway.getNetworkAddress();
        CommunityTarget target = new CommunityTarget(new UdpAddress(address.getAddress() + "/" + address.getPort()),
                new OctetString(set ? login.getWriteCommunityString() : login.getReadCommunityString()));
        target.setVersion(v1 ? SnmpConstants.version1 : SnmpConstants.version2c);
        target.setTimeout(commandDef.getTimeout());
        target.setRetries(0);

        context.getRequestLog().log("protocolCommand", command.toString());
        PDU reply;
        List columns = null;
        Snmp snmp = null;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
            if (command.getType().equals(SnmpCmdType.GETTABLE)) {
                columns = new ArrayList();
                reply = walk(snmp, target, command, mib, columns);
            } else {
                reply = send(snmp, target, request(command, mib));
            }
        } catch (IOException e) {
            context.getRequestLog().log(commandDef.getName(), Boolean.FALSE, RequestError.PROTOCOL_MESSAGE_SEND_ERROR,
                    e.getMessage(), null);
            return;
        } finally {
            close(snmp);
        }
        SnmpReplyMessage message = new SnmpReplyMessage(reply, mib, columns);
        context.setProtocolMessage(message);
        if (reply.getErrorStatus() == 0) {
            context.setResponseContext(commandDef.getName());
        } else {
            context.setErrorContext(commandDef.getName());
            context.getRequestLog().log("errorStatus", reply.getErrorStatusText());
        }
        context.getRequestLog().log("protocolResponse", message.toString());
        // one element per instance, in the order the instances came
        Map<String, Map<String, String>> byInstance = new LinkedHashMap<String, Map<String, String>>();
        List resolvedOids = message.getResolvedOidPrefixes();
        for (int i = 0; i < reply.size(); i++) {
            VariableBinding vb = reply.get(i);
            String[] resolved = (String[]) resolvedOids.get(i);
            boolean named = resolved != null && resolved[0] != null;
            String attr = named ? resolved[0] : vb.getOid().toDottedString();
            String instance = named ? resolved[1] : "";
            byInstance.computeIfAbsent(instance, k -> new LinkedHashMap<String, String>()).put(attr, vb.getVariable().toString());
        }
        for (Map<String, String> element : byInstance.values()) {
            context.newElement();
            for (Map.Entry<String, String> e : element.entrySet()) {
                context.addAttribute(e.getKey(), e.getValue());
            }
        }
    }

    /** The PDU of a get, get-next, get-bulk or set. */
    private PDU request(SnmpCommand command, MibManager mib) {
        PDU pdu = new PDU();
        SnmpCmdType type = command.getType();
        if (type.equals(SnmpCmdType.GETNEXT) || (v1 && type.equals(SnmpCmdType.GETBULK))) {
            pdu.setType(PDU.GETNEXT);
        } else if (type.equals(SnmpCmdType.GETBULK)) {
            pdu.setType(PDU.GETBULK);
            pdu.setMaxRepetitions(command.getMaxRepetitions());
            pdu.setNonRepeaters(command.getNonRepeaters());
        } else if (type.equals(SnmpCmdType.SET)) {
            pdu.setType(PDU.SET);
        } else {
            pdu.setType(PDU.GET);
        }
        for (Iterator it = command.getVariableList().iterator(); it.hasNext();) {
            SnmpVariableBinding svb = (SnmpVariableBinding) it.next();
            OID oid = new OID(oidOf(svb.getName(), mib) + (svb.getInstance() == null ? "" : "." + svb.getInstance()));
            if (type.equals(SnmpCmdType.SET)) {
                String typeName = svb.getType() != null ? svb.getType() : mib == null ? null : mib.getTypeFromName(svb.getName());
                SnmpAttributeType.Enum smiType = typeName == null ? null : SnmpAttributeType.Enum.forString(typeName);
                pdu.add(new VariableBinding(oid, SnmpAttributeDefinition.ConvertStringToSnmpType(svb.getValue(),
                        smiType == null ? SnmpAttributeType.OCTET_STRING : smiType)));
            } else {
                pdu.add(new VariableBinding(oid));
            }
        }
        return pdu;
    }

    /** Walks each requested column with get-next until the reply leaves the column. */
    private PDU walk(Snmp snmp, CommunityTarget target, SnmpCommand command, MibManager mib, List columns)
            throws IOException {
        PDU all = new PDU();
        all.setType(PDU.RESPONSE);
        for (Iterator it = command.getVariableList().iterator(); it.hasNext();) {
            SnmpVariableBinding svb = (SnmpVariableBinding) it.next();
            columns.add(svb.getName());
            OID column = new OID(oidOf(svb.getName(), mib));
            OID next = column;
            while (true) {
                PDU pdu = new PDU();
                pdu.setType(PDU.GETNEXT);
                pdu.add(new VariableBinding(next));
                PDU reply = send(snmp, target, pdu);
                if (reply.getErrorStatus() != 0) {
                    if (all.size() == 0 || reply.getErrorStatus() != PDU.noSuchName) {
                        all.setErrorStatus(reply.getErrorStatus());
                    }
                    break;
                }
                VariableBinding vb = reply.get(0);
                if (vb.isException() || !vb.getOid().startsWith(column) || vb.getOid().size() == column.size()) {
                    break;
                }
                all.add(vb);
                next = vb.getOid();
            }
        }
        return all;
    }

    private static PDU send(Snmp snmp, CommunityTarget target, PDU pdu) throws IOException {
        ResponseEvent event = snmp.send(pdu, target);
        if (event.getResponse() == null) {
            throw new IOException("Request Timed Out after " + target.getTimeout() + " ms");
        }
        return event.getResponse();
    }

    private static void close(Snmp snmp) {
        try {
            if (snmp != null) {
                snmp.close();
            }
        } catch (IOException e) {
            // the session is gone either way
        }
    }

    /** A dotted OID as it is, a name through the MIB manager. */
    private static String oidOf(String name, MibManager mib) {
        if (name.matches("[0-9.]+")) {
            return name;
        }
        String oid = mib == null ? null : mib.getOidFromName(name);
        if (oid == null) {
            throw new IllegalArgumentException("Unknown MIB object " + name);
        }
        return oid;
    }
}
