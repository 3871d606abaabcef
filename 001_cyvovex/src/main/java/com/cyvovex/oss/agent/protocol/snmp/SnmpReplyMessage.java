package com.cyvovex.oss.agent.protocol.snmp;

import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.oss.agent.protocol.Ctag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.PDU;
import org.snmp4j.smi.VariableBinding;

/**
 * The reply of an SNMP element to a get, get-next, get-bulk, set or table walk. Bindings are named
 * "name.instance" through the adapter's MIB manager, e.g. "ifDescr.1" for 1.3.6.1.2.1.2.2.1.2.1.
 */
public class SnmpReplyMessage extends SnmpMessage
{
    private final Map vbMap = new HashMap();
    private final List resolvedOidPrefixes = new ArrayList();
    private final List columnNameList;

    /**
     * @param reply the RESPONSE PDU; for a table walk, the bindings of all its replies
     * @param mibManager names the OIDs; with null, or for an OID it cannot name, the key is the
     *            dotted OID
     * @param columnNameList the columns requested by a table walk, or null for any other request
     */
    public SnmpReplyMessage(PDU reply, MibManagerInterface mibManager, List columnNameList)
    {
        super(reply);
        this.columnNameList = columnNameList;
        for (int i = 0; i < reply.size(); i++)
        {
            VariableBinding vb = reply.get(i);
            String oid = vb.getOid().toDottedString();
            String[] resolved = mibManager == null ? null : mibManager.resolveOidPrefix(oid);
            resolvedOidPrefixes.add(resolved);
            vbMap.put(bindingName(oid, resolved), vb.getVariable().toString());
        }
    }

    /**
     * "prefix.postfix" from MibManagerInterface.resolveOidPrefix, or the OID when it gives no name.
     */
    static String bindingName(String oid, MibManagerInterface mibManager)
    {
        return bindingName(oid, mibManager == null ? null : mibManager.resolveOidPrefix(oid));
    }

    /**
     * "prefix.postfix" from what resolveOidPrefix gave (null: nothing), or the OID when it gives
     * no name.
     */
    private static String bindingName(String oid, String[] resolved)
    {
        if (resolved == null || resolved[0] == null)
        {
            return oid;
        }
        if (resolved.length < 2 || resolved[1] == null || resolved[1].length() == 0)
        {
            return resolved[0];
        }
        return resolved[0] + "." + resolved[1];
    }

    /**
     * The PDU error status: 0 for no error, e.g. 2 for noSuchName.
     */
    public int getErrorCode()
    {
        return pdu.getErrorStatus();
    }

    /**
     * The PDU request id, the same as the request's.
     */
    public int getRequestId()
    {
        return pdu.getRequestID().toInt();
    }

    /**
     * "name.instance" to the value as text, e.g. {ifDescr.1=eth0, ifType.1=6}.
     */
    public Map getVbMap()
    {
        return vbMap;
    }

    /**
     * What the MIB manager made of the OID of each binding, in reply order: the String[] {prefix,
     * postfix} of MibManagerInterface.resolveOidPrefix, or null when there was no MIB manager.
     */
    public List getResolvedOidPrefixes()
    {
        return resolvedOidPrefixes;
    }

    /**
     * The requested table columns, or null when the request was not a table walk.
     */
    public List getColumnNameList()
    {
        return columnNameList;
    }

    /**
     * The PDU type, "RESPONSE".
     */
    public String getMessageName()
    {
        return PDU.getTypeString(pdu.getType());
    }

    /**
     * The request id as an Integer.
     */
    public Ctag getRequestCorrelator()
    {
        return new Ctag(Integer.valueOf(getRequestId()));
    }

    public String toString()
    {
        return getMessageName() + " " + vbMap;
    }
}
