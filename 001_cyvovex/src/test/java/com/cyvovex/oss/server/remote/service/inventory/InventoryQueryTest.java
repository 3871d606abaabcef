/*
 * Exercises the inventory query type through one build, merge and compare scenario and one
 * rejection scenario, using a small equality filter defined here as the leaf filter. The first
 * test chains its state: it combines two queries, merges one into the other, clones the result and
 * then changes the clone, so each assertion depends on the steps before it. The second test checks
 * that a ShelfPK result class or filter level, and null arguments, raise IllegalArgumentException.
 */
package com.cyvovex.oss.server.remote.service.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.server.remote.service.common.filter.AndFilter;
import com.cyvovex.oss.server.remote.service.common.filter.Filter;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

class InventoryQueryTest {

    /** A leaf filter for the tests: attribute equals value. */
    static final class Eq implements Filter {
        final String attr;
        final String value;

        Eq(String attr, String value) {
            this.attr = attr;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Equality covers both attribute and value, so AndFilter comparisons in the tests
            // match child by child.
            return (o instanceof Eq) && attr.equals(((Eq) o).attr) && value.equals(((Eq) o).value);
        }

        @Override
        public int hashCode() {
            // XOR of the two hashes keeps hashCode consistent with equals; swapping attr and value
            // gives the same hash, which equals still tells apart.
            return attr.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            // Feeds the expected toString text of the combined query, where each leaf prints as
            // attribute=value inside AND(...).
            return attr + "=" + value;
        }
    }

    @Test
    void buildsMergesAndComparesQueries() {
        InventoryQuery byVendor = new InventoryQuery(ManagedElementPK.class);
        byVendor.addFilter(ManagedElementPK.class, new Eq("vendor", "Acme"));
        byVendor.setNeGroupFilter(new Eq("group", "east"));
        InventoryQuery byModel = new InventoryQuery(ManagedElementPK.class);
        byModel.setFilter(new Eq("model", "X1"));
        byModel.setNeGroupFilter(new Eq("group", "lab"));

        // combine ANDs the two main filters in argument order and leaves its inputs untouched, as
        // the check on byVendor's own filter afterwards shows; the group filters do not appear in
        // the printed text.
        InventoryQuery both = InventoryQuery.combine(byVendor, byModel);
        AndFilter expected = new AndFilter();
        expected.add(new Eq("vendor", "Acme"));
        expected.add(new Eq("model", "X1"));
        assertEquals(expected, both.getFilter());
        assertEquals(new Eq("vendor", "Acme"), byVendor.getFilter());
        assertEquals("Result-class=ManagedElementPK\n  Level 7: ManagedElementPK Filter=AND(vendor=Acme, model=X1)"
                + "\nOptions=NULL\n", both.toString());

        // Unlike combine, merge changes byVendor in place; its group filter becomes an AND with
        // the merged-in query's group first, lab before east.
        byVendor.merge(byModel);
        AndFilter groups = new AndFilter();
        groups.add(new Eq("group", "lab"));
        groups.add(new Eq("group", "east"));
        assertEquals(groups, byVendor.getNeGroupFilter());
        assertEquals(expected, byVendor.getFilter());

        // The clone must equal and hash like the original; the GNE flag takes part in equals, so
        // setting it on the clone breaks equality.
        InventoryQuery clone = byVendor.cloneQuery();
        assertEquals(byVendor, clone);
        assertEquals(byVendor.hashCode(), clone.hashCode());
        clone.setGNEBased(true);
        assertNotEquals(byVendor, clone);

        // The clone yields a single entry, holding the combined AND filter.
        Iterator it = clone.iterator();
        assertEquals(expected, ((Entry) it.next()).getFilter());
        assertFalse(it.hasNext());

        // An empty AndFilter counts as no filter, so hasFilter turns false.
        clone.setFilter(new AndFilter());
        assertFalse(clone.hasFilter());
        assertTrue(byVendor.hasFilter(ManagedElementPK.class));
        byVendor.removeFilters();
        assertFalse(byVendor.hasFilter());
    }

    @Test
    void refusesUnsupportedClassesAndMismatches() {
        // ShelfPK is refused both as a result class and as a filter level of a ManagedElementPK
        // query; merge and combine refuse null rather than treating it as empty.
        assertThrows(IllegalArgumentException.class, () -> new InventoryQuery(ShelfPK.class));
        InventoryQuery query = new InventoryQuery(ManagedElementPK.class);
        assertThrows(IllegalArgumentException.class, () -> query.addFilter(ShelfPK.class, new Eq("a", "b")));
        assertThrows(IllegalArgumentException.class, () -> query.merge(null));
        assertThrows(IllegalArgumentException.class, () -> InventoryQuery.combine(null, query));
    }
}
