// Stand-in for the agent runtime's OID manager of R4/R5 adapters: OIDs by name, as the caller
// defines them.
package com.cyvovex.oss.agent.protocol.snmp;

import java.util.HashMap;
import java.util.Map;

import org.snmp4j.smi.OID;

public class OIDManager {

    /** A named OID. */
    public static final class NamedOID {
        private final String name;
        private final OID oid;

        public NamedOID(String name, OID oid) {
            this.name = name;
            this.oid = oid;
        }

        public String getName() {
            return name;
        }

        public OID toOID() {
            return oid;
        }
    }

    private final Map<String, NamedOID> byName = new HashMap<String, NamedOID>();

    public synchronized void define(String name, String oid) {
        byName.put(name, new NamedOID(name, new OID(oid)));
    }

    /** Null for an unknown name. */
    public synchronized NamedOID findByName(String name) {
        return byName.get(name);
    }
}
