/*
 * Builds an SNMP GETTABLE command from two wildcard column bindings, then passes a hand-built
 * response PDU through SnmpReplyMessage and SnmpResponse. The test checks that bindings under the
 * requested columns become table rows keyed by their OID suffix. A binding outside those columns
 * stays only in the flat response map.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.oss.agent.protocol.snmp.SnmpReplyMessage;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

class SnmpMessagesTest {

    /** Names the two ifTable columns used here. */
    private static final MibManagerInterface MIB = new MibManagerInterface() {
        // Returns only the column name, so an OID outside both columns gives null.
        public String getNameFromOid(String oid) {
            return resolveOidPrefix(oid)[0];
        }

        // Splits an OID into {column name, index suffix} by prefix: 1.3.6.1.2.1.2.2.1.2.1 gives
        // {ifDescr, 1}. The trailing dot in each prefix keeps the leading dot out of the suffix.
        // With no match, both entries are null.
        public String[] resolveOidPrefix(String oid) {
            for (String[] column : new String[][] {{"ifDescr", "1.3.6.1.2.1.2.2.1.2."}, {"ifType", "1.3.6.1.2.1.2.2.1.3."}}) {
                if (oid.startsWith(column[1])) {
                    return new String[] {column[0], oid.substring(column[1].length())};
                }
            }
            return new String[] {null, null};
        }
    };

    @Test
    void buildsCommandsAndReadsRepliesAsTables() {
        SnmpCommand command = new SnmpCommand(SnmpCmdType.GETTABLE, 10, 0);
        command.addVariable(new SnmpVariableBinding("ifDescr", SnmpVariableBinding.WILDCARD, null));
        command.addVariable(new SnmpVariableBinding("ifType", SnmpVariableBinding.WILDCARD, null));
        assertEquals("GetTable", command.getMessageName());

        PDU reply = new PDU();
        reply.setType(PDU.RESPONSE);
        reply.setRequestID(new Integer32(42));
        reply.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.1"), new OctetString("eth0")));
        reply.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.3.1"), new Integer32(6)));
        reply.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.2"), new OctetString("lo")));
        // Lies under neither column, so it is expected in getResponse but in no table row.
        reply.add(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString("ne1")));

        SnmpResponse response = new SnmpResponse(new SnmpReplyMessage(reply, MIB, Arrays.asList("ifDescr", "ifType")));
        assertFalse(response.wasError());
        assertEquals(42, response.getRequestCorrelator().getValue());
        assertEquals("ne1", response.getResponse().get("1.3.6.1.2.1.1.5.0"));
        SnmpTable table = (SnmpTable) response.getParsedProtocolMessage();
        // Two rows: index 1 holds both columns, and index 2 holds only ifDescr.
        assertEquals(2, table.numRows());
        // getCleanRowMap maps column name to value text, so the Integer32 comes back as "6".
        assertEquals(Map.of("ifDescr", "eth0", "ifType", "6"), table.getCleanRowMap("1"));
        // The first binding of row 2 is its ifDescr, the only column that row has.
        assertEquals("lo", table.getRow("2")[0].getValue());
    }
}
