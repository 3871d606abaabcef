/*
 * Checks PrimaryKeyToDNConverter in both directions. toDN turns a key into a DN of Type=value
 * levels joined by slashes, and toPrimaryKey rebuilds a key of the requested class from a DN.
 * Round trips cover inventory, termination-point and traffic-protection keys. The error test
 * covers keys with no DN form, DNs whose type does not match the requested class, and null
 * arguments, all reported as IllegalArgumentException.
 */
package com.cyvovex.oss.server.remote.objectmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ModulePK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.SlotPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.SocketPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.CTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.UPSRConfigPK;

import org.junit.jupiter.api.Test;

class PrimaryKeyToDNConverterTest {

    @Test
    void convertsKeysToDnsAndBack() {
        CTPPK ctp = new CTPPK(new StringBuffer("NE-42.SH-1.SL-3.CP-9.PT-2.OCH-1.ODU-2"));
        DN dn = PrimaryKeyToDNConverter.toDN(ctp);
        // Inventory levels keep only the index, as in SH=1, while the TTP and CTP levels keep
        // prefix and index together, as in OCH-1 and ODU-2.
        assertEquals("ManagedElement=42/SH=1/SL=3/CircuitPack=9/Port=2/TTP=OCH-1/CTP=ODU-2", dn.toString());
        assertEquals(ctp, PrimaryKeyToDNConverter.toPrimaryKey(CTPPK.class, dn));

        // Two getParentDN calls drop the CTP and TTP levels, leaving the port DN, which matches
        // the key two parents up.
        DN portDN = dn.getParentDN().getParentDN();
        assertEquals(ctp.getParentPK().getParentPK(), PrimaryKeyToDNConverter.toPrimaryKey(PortPK.class, portDN));

        ManagedElementPK ne = new ManagedElementPK(42);
        // A UPSR config sits directly under the NE, giving a two-level DN.
        UPSRConfigPK config = new UPSRConfigPK(ne, "4");
        DN configDN = PrimaryKeyToDNConverter.toDN(config);
        assertEquals("ManagedElement=42/UPSRConfig=4", configDN.toString());
        assertEquals(config, PrimaryKeyToDNConverter.toPrimaryKey(UPSRConfigPK.class, configDN));

        PGMPK pgm = new PGMPK(new PGPK(ne, "7"), "1");
        // Round trip for a protection-group member under a group on the NE.
        assertEquals(pgm, PrimaryKeyToDNConverter.toPrimaryKey(PGMPK.class, PrimaryKeyToDNConverter.toDN(pgm)));
    }

    @Test
    void refusesUnsupportedKeysAndDnTypes() {
        CircuitPackPK cp = new CircuitPackPK(new StringBuffer("NE-1.SH-1.SL-2.CP-3"));
        // A null key, a socket key and a module key all have no DN form.
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toDN((PrimaryKey) null));
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toDN(new SocketPK(cp, "1")));
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toDN(new ModulePK(cp, "1")));
        // a port directly under the NE has no parent to convert
        assertThrows(IllegalArgumentException.class,
                () -> PrimaryKeyToDNConverter.toDN(new PortPK(new StringBuffer("NE-1.PT-2"))));

        // A valid circuit-pack DN is still refused when another class is requested, or when the
        // class or the DN is null.
        DN cpDN = PrimaryKeyToDNConverter.toDN(cp);
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toPrimaryKey(PortPK.class, cpDN));
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toPrimaryKey(ModulePK.class, cpDN));
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toPrimaryKey(null, cpDN));
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toPrimaryKey(CircuitPackPK.class, null));

        // toDN gives sub-shelves and sub-slots their own holder types, which toPrimaryKey refuses
        DN subShelfDN = PrimaryKeyToDNConverter.toDN(new ShelfPK(new StringBuffer("NE-1.SH-1.SSH-2")));
        assertEquals("ManagedElement=1/SH=1/SSH=2", subShelfDN.toString());
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toPrimaryKey(ShelfPK.class, subShelfDN));
        // The SSL segment likewise yields a DN that SlotPK cannot be rebuilt from.
        DN subSlotDN = PrimaryKeyToDNConverter.toDN(new SlotPK(new StringBuffer("NE-1.SH-1.SL-2.SSL-1")));
        assertThrows(IllegalArgumentException.class, () -> PrimaryKeyToDNConverter.toPrimaryKey(SlotPK.class, subSlotDN));
    }
}
