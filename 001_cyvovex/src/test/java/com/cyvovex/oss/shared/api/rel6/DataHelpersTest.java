/*
 * Builds rel6 and rel7 data helpers from constructor arguments, rebuilds several from the map that
 * getData returns, and runs their self-check. The self-check chains checkAllAttributes, which
 * yields a map of per-attribute results, into formatAttributeResultMap, which folds them into one
 * success flag. The second test expects MissingMandatoryAttrException whenever a constructor gets
 * too little data or members of the wrong helper type. Raw Map, List and ArrayList are used
 * because the helper constructors take untyped collections.
 */
package com.cyvovex.oss.shared.api.rel6;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.shared.api.rel6.datahelper.CommunityStringDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.fault.AlarmEventDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.LayerSpecificAttrsDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.NEDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.TTPDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot.Linear1P1PGDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot.Linear1P1PGMDataHelper;
import com.cyvovex.oss.shared.api.rel7.datahelper.inventory.MSTInstanceRetrieveRequestDataHelper;
import com.cyvovex.oss.shared.api.rel7.datahelper.inventory.MstiToVlanMappingHelper;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.NEType;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.SNMPCommunityStringType;
import com.cyvovex.oss.shared.type.TTP;
import com.cyvovex.oss.shared.type.TrafficDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DataHelpersTest {

    /**
     * Element 42; the TTP keys below begin with "NE-42".
     */
    private static final ManagedElementPK NE = new ManagedElementPK(42);

    /**
     * Shared by the TTP's own key, the protection group member's reference and the missing-layer
     * map.
     */
    private static final TTPPK OCH = new TTPPK(new StringBuffer("NE-42.SH-1.SL-3.CP-9.PT-2.OCH-1"));

    /**
     * "self" is only the label under which the per-attribute results are combined; the helper
     * passes when the combined result reports success.
     */
    private static boolean selfCheckPasses(AdapterResponseDataHelperImpl helper) {
        return helper.formatAttributeResultMap("self", helper.checkAllAttributes()).isSuccess();
    }

    @Test
    void buildsAndSelfChecksDataHelpers() throws Exception {
        // inventory: an NE passes its self-check; its entityType must be an NEType label
        NEDataHelper ne = new NEDataHelper("ne42", "Generic", NE, NEType.GENERIC, "Acme", "X1", "7.1", "42");
        ne.setNeIPAddr("10.0.0.42");
        assertTrue(selfCheckPasses(ne));
        // The copy is built from the first helper's data and then given entityType "NE", which is
        // not an NEType label, so its self-check must fail.
        NEDataHelper neAsNE = new NEDataHelper(ne.getData());
        neAsNE.getData().put("entityType", "NE");
        assertFalse(selfCheckPasses(neAsNE));

        // a TTP keeps its supporting TTP, channel and layer attributes, and passes
        TTPPK ots = new TTPPK(new StringBuffer("NE-42.SH-1.SL-3.CP-9.PT-2.OTS-1"));
        LayerSpecificAttrsDataHelper layerAttrs = new LayerSpecificAttrsDataHelper();
        layerAttrs.addLayerSpecificAttr("wavelength", "1550.12");
        // Among the many arguments, the supporting TTP (ots), the channel "ch-7" and the layer
        // attributes are the ones read back below.
        TTPDataHelper ttp = new TTPDataHelper("och1", "TTP", "AID", OCH, TTP.UNKNOWN, "OCH-1", false, "OCH", "OCH",
                "lbl", TrafficDirection.BIDIRECTIONAL, AdministrativeState.UNLOCKED, OperationalState.ENABLED, ots,
                "exp", "tx", "rx", "ch-7", "ne43", "10.0.0.43", "Not reported", "data", "och9", layerAttrs);
        assertEquals(ots, ttp.getSupportingTTPPK());
        assertEquals("ch-7", ttp.getChannel());
        assertEquals("1550.12", ttp.getLayerSpecificAttrs().getLayerSpecificAttr("wavelength"));
        assertTrue(selfCheckPasses(ttp));

        // a protection group checks its members too
        PGPK pg = new PGPK(NE, "1");
        // Raw ArrayList because the protection group constructor takes that type.
        ArrayList members = new ArrayList();
        members.add(new Linear1P1PGMDataHelper("pgm1", "PGM", new PGMPK(pg, "1"), OCH));
        Linear1P1PGDataHelper pgHelper = new Linear1P1PGDataHelper("pg1", "PG", pg, members);
        Map pgResult = pgHelper.checkAllAttributes();
        // checkAllAttributes gives each member its own entry, keyed "pgMember " plus the member
        // id, here "1".
        assertTrue(((AdapterAttributeInfo) pgResult.get("pgMember 1")).isSuccess());
        assertTrue(pgHelper.formatAttributeResultMap("pg1", pgResult).isSuccess());
        Linear1P1PGDataHelper pgFromMap = new Linear1P1PGDataHelper(pgHelper.getData());
        // Rebuilding from the data map must recover the member helper with its own PGMPK, not only
        // the group.
        assertEquals(new PGMPK(pg, "1"), ((Linear1P1PGMDataHelper) pgFromMap.getPgMembers().iterator().next()).getMoPK());

        // fault: defaults fill what the alarm does not report
        AlarmEventDataHelper alarm = new AlarmEventDataHelper(new AlarmEventDataHelper(NE, "ne42", "LOS", "CR", "src").getData());
        assertEquals(NE, alarm.getPk());
        assertEquals("Not reported", alarm.getData().get("location"));

        // NE security: the community string type survives the map round trip
        CommunityStringDataHelper community = new CommunityStringDataHelper("1", "public", SNMPCommunityStringType.READ);
        // The enum type must come back intact after going through getData and the map constructor.
        assertEquals(SNMPCommunityStringType.READ,
                new CommunityStringDataHelper(community.getData()).getCommunityStringType());

        // MSTP
        MstiToVlanMappingHelper mapping = new MstiToVlanMappingHelper("0=1-10,20;1=30;");
        // Adds VLANs 40 to 50 to instance 1, appended after its existing 30.
        mapping.addMSTItoVLANMapping(1, 40, 50);
        assertEquals("0=1-10,20;1=30,40-50;", mapping.toString());
        // The instance id is stored as the Integer 3, not as a string.
        assertEquals(3, new MSTInstanceRetrieveRequestDataHelper("unit1", "key1", 3).getData().get("instanceId"));
    }

    @Test
    void refusesMissingMandatoryAttributes() {
        assertThrows(MissingMandatoryAttrException.class, () -> new NEDataHelper(new HashMap()));
        // Key and type are present but the layer attributes are missing.
        Map ttpWithoutLayer = new HashMap();
        ttpWithoutLayer.put("moPK", OCH);
        ttpWithoutLayer.put("moType", TTP.UNKNOWN);
        assertThrows(MissingMandatoryAttrException.class, () -> new TTPDataHelper(ttpWithoutLayer));
        PGPK pg = new PGPK(NE, "1");
        assertThrows(MissingMandatoryAttrException.class,
                () -> new Linear1P1PGDataHelper("pg1", "PG", pg, new ArrayList()));
        List wrongMembers = new ArrayList();
        // An NE helper in place of a PGM helper must be refused as a member.
        wrongMembers.add(new NEDataHelper("ne42", "Generic", NE, NEType.GENERIC, "Acme", "X1", "7.1", "42"));
        assertThrows(MissingMandatoryAttrException.class,
                () -> new Linear1P1PGDataHelper("pg1", "PG", pg, (ArrayList) wrongMembers));
        assertThrows(MissingMandatoryAttrException.class, () -> new CommunityStringDataHelper(new HashMap()));
    }
}
