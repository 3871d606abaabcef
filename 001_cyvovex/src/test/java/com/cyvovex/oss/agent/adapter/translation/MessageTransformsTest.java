/*
 * Runs TL1 and SNMP transforms through run, which wraps a base context in a
 * GranularTranslationContext over a fresh ResponseResultContext and reads back whatever the
 * transform wrote under "out". The TL1 cases rely on a helper holding one parsed data row and a
 * response header. The filtered-context case registers a request and shows that only rows under
 * its "childrenOf" NE keep their values. The SNMP cases define two MIB columns on a
 * ProtocolAdapterImpl, then extract an instance from a reply's variable bindings.
 */
package com.cyvovex.oss.agent.adapter.translation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.adapter.impl.shared.command.tl1.TL1ResponseMessageImpl;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.adapter.snmp.translation.OIDExtractionTransform;
import com.cyvovex.oss.agent.adapter.snmp.translation.OIDInstanceTransform;
import com.cyvovex.oss.agent.adapter.snmp.translation.SnmpAttributeDefinition;
import com.cyvovex.oss.agent.adapter.snmp.translation.SnmpTranslationContextHelper;
import com.cyvovex.oss.agent.adapter.tl1.translation.TL1AttrConcat;
import com.cyvovex.oss.agent.adapter.tl1.translation.TL1AttrPicker;
import com.cyvovex.oss.agent.adapter.tl1.translation.TL1DateTransform;
import com.cyvovex.oss.agent.adapter.tl1.translation.TL1FilteredResponseContext;
import com.cyvovex.oss.agent.adapter.tl1.translation.TL1TranslationContextHelper;
import com.cyvovex.oss.agent.protocol.snmp.SnmpReplyMessage;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.agent.request.TestAgent;
import com.cyvovex.oss.netagent.adapter.xml.SnmpAttribute;
import com.cyvovex.oss.netagent.adapter.xml.SnmpAttributeType;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterVersion;
import com.cyvovex.oss.shared.adapter.translation.GranularTranslationContext;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.MessageType;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * The TL1 and SNMP transforms of message definitions, on a parsed TL1 response and an SNMP reply.
 */
class MessageTransformsTest {

    /**
     * Every transform constructor is given this test's class loader.
     */
    private final ClassLoader loader = getClass().getClassLoader();

    /** The value the transform puts into a new result under "out". */
    private static Object run(Transform transform, Object value, TranslationContext base) throws Exception {
        // Element granularity gives the transform's output its own first row, which is read with
        // get(0).
        ResponseResultContext result = new ResponseResultContext(Granularity.ELEMENT, null);
        TranslationContext context = new GranularTranslationContext(base, result);
        // nativeAttrName chooses the key the transform writes to, here "out".
        context.setAttribute("nativeAttrName", "out");
        transform.transform(value, context);
        return ((Map) result.getResponseContext().getData().get(0)).get("out");
    }

    @Test
    void translatesTL1AndSnmpValues() throws Exception {
        TranslationContext tl1 = new TranslationContext();
        TL1TranslationContextHelper tl1Helper = new TL1TranslationContextHelper(tl1);
        // In "1-1:EQPT:PST=IS,SST=ACT", block 0 is "1-1", block 1 is "EQPT" and block 2 holds the
        // keyword pairs.
        tl1Helper.setCurrentRow(new TL1DataRow("\"1-1:EQPT:PST=IS,SST=ACT\""));
        tl1Helper.setTL1ProtocolResponse(new TL1ResponseMessageImpl("\r\n\n   NE1 24-01-15 10:00:07\r\nM  77 COMPLD\r\n;"));
        // ("2", "PST") picks PST from block 2 and gives "IS"; ("1", "0") picks the first value of
        // block 1 and gives "EQPT".
        assertEquals("IS", run(new TL1AttrPicker("p", loader, "2", "PST"), null, tl1));
        assertEquals("EQPT", run(new TL1AttrPicker("p", loader, "1", "0"), null, tl1));
        // The incoming "1-1" is joined to block 2's SST value with "/", giving "1-1/ACT".
        assertEquals("1-1/ACT", run(new TL1AttrConcat("c", loader, "2", "SST", "/"), "1-1", tl1));
        // The header "24-01-15 10:00:07" is expected to come out as 2024-01-15 10:00:07, parsed in
        // the default time zone, as SimpleDateFormat does here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-15 10:00:07"),
                run(new TL1DateTransform("d", loader), null, tl1));

        // only rows under the "childrenOf" key keep their values
        TestAgent.configure();
        ManagedElementPK ne = new ManagedElementPK(new StringBuffer("NE-42"));
        Map<String, Object> args = new HashMap<>(Map.of("childrenOf", ne));
        ResponseResultContext result = new ResponseResultContext(Granularity.ELEMENT, null);
        TL1FilteredResponseContext filtered = new TL1FilteredResponseContext(new TranslationContext(), result);
        filtered.setAttribute(TL1TranslationContextHelper.request_key,
                new Request(ne, MessageType.USER_REQUEST, ApplicationType.NETWORK_AGENT, "tester", args));
        // Each pass opens a new element and writes moPK, then pst: one shelf of NE-42, which is
        // the childrenOf key, and one shelf of NE-43.
        for (ShelfPK shelf : Arrays.asList(new ShelfPK(ne, "1"), new ShelfPK(new ManagedElementPK(new StringBuffer("NE-43")), "1"))) {
            result.newElement();
            filtered.setAttribute("nativeAttrName", "moPK");
            filtered.processResult(shelf);
            filtered.setAttribute("nativeAttrName", "pst");
            filtered.processResult("IS");
        }
        List<Map> rows = result.getResponseContext().getData();
        assertEquals(2, rows.size());
        assertEquals("IS", rows.get(0).get("pst"));
        // Both rows exist, but the NE-43 shelf's row gets no pst.
        assertEquals(null, rows.get(1).get("pst"));

        Adapter adapter = new Adapter();
        adapter.setVersion(new AdapterVersion("R6.1"));
        ProtocolAdapterImpl protocolAdapter = new ProtocolAdapterImpl(adapter);
        // Each define gives a name, a column OID and a syntax.
        protocolAdapter.getMibManager().define("ifDescr", "1.3.6.1.2.1.2.2.1.2", "OctetString");
        protocolAdapter.getMibManager().define("ifMtu", "1.3.6.1.2.1.2.2.1.4", "Integer32");
        SnmpAttribute descr = SnmpAttribute.Factory.newInstance();
        descr.setName("ifDescr");
        // The attribute declares INTEGER_32, yet its definition takes OCTET_STRING from the MIB
        // entry for ifDescr.
        descr.setType(SnmpAttributeType.INTEGER_32);
        SnmpAttributeDefinition descrDef = new SnmpAttributeDefinition(descr, protocolAdapter);
        assertEquals(SnmpAttributeType.OCTET_STRING, descrDef.getType());
        SnmpAttribute mtu = SnmpAttribute.Factory.newInstance();
        mtu.setName("ifMtu");
        mtu.setInstance("3");
        mtu.setDefault("1500");
        SnmpAttributeDefinition mtuDef = new SnmpAttributeDefinition(mtu, protocolAdapter);
        // The instance "3" is appended to ifMtu's column OID 1.3.6.1.2.1.2.2.1.4.
        assertEquals(new OID("1.3.6.1.2.1.2.2.1.4.3"), mtuDef.getAttributeOid());
        // The default "1500" is turned into the column's Integer32 syntax.
        assertEquals(new Integer32(1500), mtuDef.getDefaultValue());

        PDU reply = new PDU();
        // Bind 0 is ifDescr instance 5; bind 1 is instance 5 of column 20, which has no
        // definition.
        reply.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.5"), new OctetString("eth5")));
        reply.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.20.5"), new Integer32(0)));
        TranslationContext snmp = new TranslationContext();
        SnmpTranslationContextHelper snmpHelper = new SnmpTranslationContextHelper(snmp);
        snmpHelper.setSnmpProtocolResponse(new SnmpReplyMessage(reply, protocolAdapter.getMibManager(), null));
        snmpHelper.setSnmpVarBindPos(0);
        snmpHelper.setSnmpAttributeDefinition(descrDef);
        // The child transform takes the OID pulled out by its parent and removes the attribute's
        // column OID: 1.3.6.1.2.1.2.2.1.2.5 minus 1.3.6.1.2.1.2.2.1.2 leaves "5".
        OIDExtractionTransform instanceOfOid = new OIDExtractionTransform("oid", loader);
        instanceOfOid.addChild(new OIDInstanceTransform("instance", loader));
        assertEquals("5", run(instanceOfOid, null, snmp));
        // the neighbouring column 20 does not start with column 2's OID, so its OID is passed on whole
        snmpHelper.setSnmpVarBindPos(1);
        assertEquals("1.3.6.1.2.1.2.2.1.20.5", run(instanceOfOid, null, snmp));
    }
}
