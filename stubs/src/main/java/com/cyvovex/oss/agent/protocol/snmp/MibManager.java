// Stand-in for the agent runtime's MIB manager of an adapter: instead of loading the adapter's MIB
// files it holds the name, OID and type of each object the caller defines, e.g.
// define("ifDescr", "1.3.6.1.2.1.2.2.1.2", "OctetString").
package com.cyvovex.oss.agent.protocol.snmp;

import com.cyvovex.adapter.api.type.MibManagerInterface;

import java.util.HashMap;
import java.util.Map;

import org.snmp4j.smi.OID;

public class MibManager implements MibManagerInterface {

    private final Map<String, String> oidByName = new HashMap<String, String>();
    private final Map<String, String> typeByName = new HashMap<String, String>();
    private final Map<String, String> nameByOid = new HashMap<String, String>();

    /**
     * @param type the SMI type name: "Integer32", "Counter32", "OctetString", ...
     */
    public synchronized void define(String name, String oid, String type) {
        oidByName.put(name, oid);
        typeByName.put(name, type);
        nameByOid.put(oid, name);
    }

    /** Null for an unknown name. */
    public synchronized String getOidFromName(String name) {
        return oidByName.get(name);
    }

    /** Null for an unknown name. */
    public synchronized String getTypeFromName(String name) {
        return typeByName.get(name);
    }

    /**
     * The name of exactly this OID, or the OID itself when none is defined (so a trap of an unknown
     * OID keeps its OID as its name).
     */
    @Override
    public synchronized String getNameFromOid(String oid) {
        return nameByOid.getOrDefault(oid, oid);
    }

    /**
     * The longest defined OID that prefixes the given one, as {name, the rest}: for
     * "1.3.6.1.2.1.2.2.1.2.3", {"ifDescr", "3"}. {null, oid} when no defined OID prefixes it.
     */
    @Override
    public synchronized String[] resolveOidPrefix(String oid) {
        OID full = new OID(oid);
        for (int len = full.size(); len > 0; len--) {
            String name = nameByOid.get(new OID(full.getValue(), 0, len).toDottedString());
            if (name != null) {
                return new String[] {name, len == full.size() ? "" : new OID(full.getValue(), len, full.size() - len).toDottedString()};
            }
        }
        return new String[] {null, oid};
    }
}
