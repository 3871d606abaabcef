package com.cyvovex.oss.agent.protocol.snmp;

import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.oss.agent.connection.address.NetworkAddress;
import com.cyvovex.oss.agent.protocol.Ctag;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * An SNMP trap or inform received from an element. A v2 trap is named by its snmpTrapOID.0 value;
 * a v1 trap by "v1-" and the equivalent v2 trap OID (RFC 3584), e.g. "v1-1.3.6.1.6.3.1.1.5.3" for
 * linkDown.
 */
public class SnmpTrap extends SnmpMessage
{
    /** Generic v1 traps 0 to 5 map to snmpTraps.(generic + 1). */
    private static final OID SNMP_TRAPS = new OID("1.3.6.1.6.3.1.1.5");

    private final NetworkAddress sourceAddress;
    private String trapName;
    private Map vbMap = new LinkedHashMap();

    /**
     * @param trap a TRAP, INFORM or V1TRAP (PDUv1) PDU
     * @param sourceAddress where it came from, an IPAddress or OSIAddress
     */
    public SnmpTrap(PDU trap, NetworkAddress sourceAddress)
    {
        super(trap);
        this.sourceAddress = sourceAddress;
        if (trap instanceof PDUv1)
        {
            PDUv1 v1 = (PDUv1) trap;
            OID trapOid;
            if (v1.getGenericTrap() != PDUv1.ENTERPRISE_SPECIFIC)
            {
                trapOid = new OID(SNMP_TRAPS).append(v1.getGenericTrap() + 1);
            }
            else
            {
                trapOid = new OID(v1.getEnterprise()).append(0).append(v1.getSpecificTrap());
            }
            trapName = "v1-" + trapOid.toDottedString();
        }
        else
        {
            Variable trapOid = trap.getVariable(SnmpConstants.snmpTrapOID);
            trapName = trapOid == null ? "" : trapOid.toString();
        }
        for (int i = 0; i < trap.size(); i++)
        {
            VariableBinding vb = trap.get(i);
            vbMap.put(vb.getOid().toDottedString(), vb.getVariable().toString());
        }
    }

    public NetworkAddress getSourceAddress()
    {
        return sourceAddress;
    }

    public String getMessageName()
    {
        return trapName;
    }

    /**
     * Renames the trap, e.g. to its MIB name.
     */
    public void resetTrapName(String newName)
    {
        trapName = newName;
    }

    /**
     * The bindings as OID (or, after resolveVarBinds, "name.instance") to value text, in PDU order.
     */
    public Map getVBMap()
    {
        return vbMap;
    }

    /**
     * Renames the bindings "name.instance" through the MIB manager; OIDs it cannot name stay.
     */
    public void resolveVarBinds(MibManagerInterface mibManager)
    {
        Map resolved = new LinkedHashMap();
        for (Iterator it = vbMap.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            resolved.put(SnmpReplyMessage.bindingName((String) entry.getKey(), mibManager), entry.getValue());
        }
        vbMap = resolved;
    }

    public int getNumberOfAtts()
    {
        return getVarCount();
    }

    /**
     * Null: a trap answers no request.
     */
    public Ctag getRequestCorrelator()
    {
        return null;
    }

    /**
     * The name, the source and one "key = value" line per binding.
     */
    public String toReadableString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(trapName).append(" from ").append(sourceAddress);
        for (Iterator it = vbMap.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            buf.append("\n  ").append(entry.getKey()).append(" = ").append(entry.getValue());
        }
        return buf.toString();
    }

    public String toString()
    {
        return toReadableString();
    }
}
