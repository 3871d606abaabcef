/*
 * Checks that key strings are dot-separated PREFIX-index segments, where each prefix picks a key
 * class. getParentPK drops the last segment and returns the matching parent type, up to
 * ManagedElementPK. Building the same key from parent objects gives an equal key, and malformed
 * strings are refused.
 */
package com.cyvovex.oss.server.remote.objectmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.RackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.SlotPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.CTPPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PrimaryKeyTest {

    @Test
    void rebuildsCtpKeyAndWalksItsParentChainToTheNe() {
        // The last segment, ODU-2, is this key's own; each earlier segment belongs to an ancestor.
        CTPPK ctp = new CTPPK(new StringBuffer("NE-42.SH-1.SL-3.CP-9.PT-2.OCH-1.ODU-2"));

        List<String> chain = new ArrayList<>();
        // The loop stops when getParentPK returns null, which the NE key returns at the top of the
        // chain.
        for (PrimaryKey pk = ctp; pk != null; pk = pk.getParentPK()) {
            chain.add(pk.getClass().getSimpleName() + ":" + pk);
        }
        assertEquals(List.of(
                "CTPPK:NE-42.SH-1.SL-3.CP-9.PT-2.OCH-1.ODU-2",
                "TTPPK:NE-42.SH-1.SL-3.CP-9.PT-2.OCH-1",
                "PortPK:NE-42.SH-1.SL-3.CP-9.PT-2",
                "CircuitPackPK:NE-42.SH-1.SL-3.CP-9",
                "SlotPK:NE-42.SH-1.SL-3",
                "ShelfPK:NE-42.SH-1",
                "ManagedElementPK:NE-42"), chain);
        // getRootPK returns the NE key directly, and it equals the key built from the number 42.
        assertEquals(new ManagedElementPK(42), ctp.getRootPK());
        assertEquals("ODU", ctp.getEntityIdPrefixString());
        assertEquals("2", ctp.getEntityIdIndexString());
        assertTrue(ctp.hasAncestorPK(new ManagedElementPK(42)));

        // built from the parts, the same key
        ShelfPK shelf = new ShelfPK(new ManagedElementPK("42", true), "1");
        PortPK port = new PortPK(new CircuitPackPK(new SlotPK(shelf, "3"), "9"), "2");
        assertEquals(ctp, new CTPPK(new TTPPK(port, "OCH", "1"), "ODU", "2"));
        // a lower CTP built on that CTP has it as its parent
        assertEquals(ctp, new CTPPK(ctp, "ODU0", "3").getParentPK());

        // a shelf in a rack
        PrimaryKey rackedShelf = new ShelfPK(new StringBuffer("NE-42.RK-A.SH-1"));
        // The RK segment gives a RackPK between the shelf and the NE.
        assertEquals(RackPK.class, rackedShelf.getParentPK().getClass());
        assertEquals(new ManagedElementPK(42), rackedShelf.getParentPK().getParentPK());
    }

    @Test
    void refusesBadKeyStrings() {
        // Refused inputs: null, empty, no hyphen between prefix and index, a trailing dot, and an
        // empty segment between two dots.
        assertThrows(IllegalArgumentException.class, () -> new ManagedElementPK(null, false));
        assertThrows(IllegalArgumentException.class, () -> new ManagedElementPK("", false));
        assertThrows(IllegalArgumentException.class, () -> new ManagedElementPK("NE42", false));
        assertThrows(IllegalArgumentException.class, () -> new ManagedElementPK("", true));
        assertThrows(IllegalArgumentException.class, () -> new ManagedElementPK("NE-1.", false));
        assertThrows(IllegalArgumentException.class, () -> new ManagedElementPK("NE-1..SH-2", false));
        // a port directly under the NE has no known parent
        assertNull(new PortPK(new StringBuffer("NE-1.PT-2")).getParentPK());
        // The NE key is the top of the chain, so its parent is null.
        assertNull(new ManagedElementPK(1).getParentPK());
    }
}
