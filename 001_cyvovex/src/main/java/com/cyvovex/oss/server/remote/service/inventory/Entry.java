package com.cyvovex.oss.server.remote.service.inventory;

import com.cyvovex.oss.server.remote.service.common.filter.Filter;
import com.cyvovex.oss.shared.util.Util;

import java.io.Serializable;

/**
 * One level filter of an {@link InventoryQuery}: a filter bound to the PK-class it applies to.
 * <p>
 * Entries never change, so queries built by cloneQuery and combine share them; for that reason
 * an entry does not keep the query that created it.
 * </p>
 */
public final class Entry implements Serializable {

    private static final long serialVersionUID = -2619117812993553232L;

    /**
     * PK-class the filter is bound to.
     */
    final Class pkClass;

    /**
     * The filter; never null.
     */
    final Filter filter;

    /**
     * @param owner the query creating the entry, named in error messages
     * @param pkClass PK-class the filter is bound to
     * @param filter the filter
     * @throws IllegalArgumentException if pkClass or filter is null
     */
    Entry(final InventoryQuery owner, final Class pkClass, final Filter filter) throws IllegalArgumentException {
        if ((pkClass == null) || (filter == null)) {
            throw new IllegalArgumentException("Null PK-class or filter for query on "
                    + Util.getClassShortName(owner.getResultClass()));
        }
        this.pkClass = pkClass;
        this.filter = filter;
    }

    public Class getPKClass() {
        return pkClass;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Entry)) {
            return false;
        }
        Entry other = (Entry) obj;
        return (pkClass == other.pkClass) && filter.equals(other.filter);
    }

    @Override
    public int hashCode() {
        return pkClass.hashCode() * 31 + filter.hashCode();
    }

    @Override
    public String toString() {
        return Util.getClassShortName(pkClass) + ":" + filter;
    }
}
