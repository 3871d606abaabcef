package com.cyvovex.oss.server.remote.service.inventory;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the level filters of an {@link InventoryQuery}, as {@link Entry} objects, from
 * the highest level down. The levels are read when the iterator is created.
 */
public final class InventoryQueryIterator implements Iterator<Entry> {

    private final Entry[] entries;

    private int next;

    /**
     * @param query the query
     * @param pkClass only the entries bound to this PK-class; null for all
     */
    public InventoryQueryIterator(final InventoryQuery query, final Class pkClass) {
        Entry[] levels = query.filterArray;
        Entry[] found = new Entry[levels.length];
        int count = 0;
        for (int pkLevel = levels.length; --pkLevel >= 0;) {
            Entry entry = levels[pkLevel];
            if ((entry != null) && ((pkClass == null) || (entry.pkClass == pkClass))) {
                found[count++] = entry;
            }
        }
        this.entries = new Entry[count];
        System.arraycopy(found, 0, this.entries, 0, count);
    }

    @Override
    public boolean hasNext() {
        return next < entries.length;
    }

    @Override
    public Entry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return entries[next++];
    }
}
