package com.cyvovex.oss.server.remote.service.inventory;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.service.common.filter.AndFilter;
import com.cyvovex.oss.server.remote.service.common.filter.BooleanOperatorFilter;
import com.cyvovex.oss.server.remote.service.common.filter.Filter;
import com.cyvovex.oss.server.remote.service.common.filter.Query;
import com.cyvovex.oss.shared.util.Util;

import java.io.Serializable;
import java.util.Iterator;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Query object for Inventory Service.
 * <p>
 * Holds one filter per entity level, each bound to a PK-class, plus an optional
 * NE-group filter and the GNE-based flag.
 * </p>
 */
public final class InventoryQuery extends Query implements Serializable {
    /**
     * Generated SerialVersionUID.
     */
    private static final long serialVersionUID = -1385179279503768562L;

    /**
     * Used to store the filter with the Pk-class and Pk-level as array INDEX.
     * Null Filter means the omission of the parameter.
     */
    protected final Entry[] filterArray = new Entry[8];

    /**
     * This flag belongs to no level. removeFilters keeps it, while cloneQuery, equals and hashCode
     * include it.
     */
    private boolean isGNEBased;

    //Handle the filter on the basis of the NE group to which the site belongs
    private Filter neGroupFilter;

    /**
     * Query constructor specifying what Class of records will be returned
     * from DB.
     *
     * @param resultClass
     *            is the PK-class of the records to be extracted.
     * @throws IllegalArgumentException
     *             if {@code resultClass} is invalid.
     */
    public InventoryQuery(final Class resultClass) throws IllegalArgumentException {
	super(resultClass);
    }

    /**
     * Sets the result class after checking that it has a supported entity level.
     *
     * @param resultClass
     *            is the PK-class of the records to be extracted.
     * @throws IllegalArgumentException
     *             if {@code resultClass} is invalid.
     */
    public void setResultClass(final Class resultClass) throws IllegalArgumentException {
	// This call only validates and throws for classes outside the ManagedElementPK hierarchy. On
	// failure the old result class is kept.
	getEntityLevel(resultClass);
	this.resultClass = resultClass;
    }

    /**
     * Adds a {@link Filter} for the PK-class; fails if another PK-class already
     * holds a filter at the same level. A null filter is ignored.
     *
     * @param pkClass
     *            is the PK-class to bind the provided filter.
     * @param filter
     *            is the custom-filter for the current and/or derived
     *            entities from the provided class.
     * @throws IllegalArgumentException
     *             if {@code filter} introduces collision.
     */
    public void addFilter(final Class pkClass, final Filter filter) throws IllegalArgumentException {
	// A null filter is silently ignored here, unlike setFilter, where null removes the filter.
	if (filter != null) {
	    final int pkLevel = getEntityLevel(pkClass);
	    // Will not collide for same PK-class or novel
	    if ((filterArray[pkLevel] != null) && (filterArray[pkLevel].pkClass != pkClass)) {
		// Reached only when a different PK-class owns this level; the existing entry is left
		// untouched.
		throw new IllegalArgumentException("Filter addition failed due to existing PK-class at Level=" + pkLevel
			+ ": given=" + Util.getClassShortName(pkClass) + " present="
			+ Util.getClassShortName(filterArray[pkLevel].pkClass));
	    }

	    // For the same PK-class, this replaces the previous filter instead of combining with it.
	    filterArray[pkLevel] = new Entry(this, pkClass, filter);
	}
    }

    /**
     * Checks whether the specified PK-class carries a filter. A
     * {@link BooleanOperatorFilter} that is empty counts as no filter.
     *
     * @param pkClass
     *            is the PK-class to be checked.
     * @return {@code true} if a non-empty filter is bound to the PK-class.
     * @throws IllegalArgumentException
     *             if {@code pkClass} is invalid.
     */
    public boolean hasFilter(final Class pkClass) throws IllegalArgumentException {
	// getFilter returns null when another PK-class owns the level, so that case reads as false.
	final Filter foundFilter = getFilter(pkClass);

	// An empty BooleanOperatorFilter is treated as hasFilter=false;
	// other FILTER types remain unaffected.
	return ((foundFilter != null) && (!(foundFilter instanceof BooleanOperatorFilter) || (!((BooleanOperatorFilter) foundFilter).isEmpty())));
    }

    /**
     * Binds the filter to the PK-class at its level, replacing any present entry.
     * Setting null removes the filter of the PK-class.
     *
     * @param pkClass
     *            is the PK-class to bind the provided filter.
     * @param filter
     *            is the custom-filter for the current and/or derived
     *            entities from the provided class.
     * @throws IllegalArgumentException
     *             if {@code pkClass} is invalid.
     */
    public void setFilter(final Class pkClass, final Filter filter) throws IllegalArgumentException {
	if (filter == null) {
	    removeFilter(pkClass);
	} else {
	    // Unlike addFilter, this overwrites a different PK-class at the same level without error.
	    filterArray[getEntityLevel(pkClass)] = new Entry(this, pkClass, filter);
	}
    }

    /**
     * Fetches the filter for the designated PK-class. Returns null if class is not matching
     * or present.
     *
     * @param pkClass
     *            is the PK-class to fetch the filter.
     */
    public Filter getFilter(final Class pkClass) throws IllegalArgumentException {
	// Throws for unsupported classes, and NullPointerException for a null class via
	// isAssignableFrom.
	final Entry filterEntry = filterArray[getEntityLevel(pkClass)];
	// This is an identity check: a sub-class of the stored PK-class does not match.
	return ((filterEntry != null) && (pkClass == filterEntry.pkClass)) ? filterEntry.filter : null;
    }

    /**
     * {@inheritDoc} Empty BooleanOperators are not counted as filters.
     */
    public boolean hasFilter() {
	Filter tempFilter;
	// Walks the levels from high to low; the index is decremented inside the condition.
	for (int pkLevel = filterArray.length; pkLevel > 0;) {
	    if ((filterArray[--pkLevel] != null)
		    && (((tempFilter = filterArray[pkLevel].filter) != null)
			    && (!(tempFilter instanceof BooleanOperatorFilter) || (!((BooleanOperatorFilter) tempFilter).isEmpty())))) {
		return true;
	    }
	}
	return false;
    }

    /**
     * {@inheritDoc}
     */
    public void setFilter(final Filter filter) {
	// Binds to the result class, so a null filter removes the result-class filter.
	setFilter(this.resultClass, filter);
    }

    /**
     * {@inheritDoc}
     */
    public Filter getFilter() {
	return getFilter(this.resultClass);
    }

    /**
     * Removes the filter of the specified PK-class; fails if another PK-class
     * holds the filter at the same level.
     *
     * @param pkClass
     *            is the PK-class to un-link the provided filter.
     */
    public void removeFilter(final Class pkClass) throws IllegalArgumentException {
	int pkLevel = getEntityLevel(pkClass);
	Entry filterEntry = filterArray[pkLevel];
	// Removing from a level with no filter is a no-op.
	if (filterEntry != null) {
	    if (pkClass != filterEntry.pkClass) {
		throw new IllegalArgumentException("Filter removal failed for mismatched PK-class at Level="
			+ pkLevel + ": given=" + Util.getClassShortName(pkClass) + " present="
			+ Util.getClassShortName(filterEntry.pkClass));
	    } else {
		filterArray[pkLevel] = null;
	    }
	}
    }

    /**
     * Removes all the associated level Filters; result class and options are kept.
     */
    public void removeFilters() {
	// The result class, options, GNE flag and NE-group filter are all kept.
	for ( int pkLevel = filterArray.length; pkLevel >  0; ) {
	    filterArray[--pkLevel] = null;
	}
    }

    public boolean isGNEBased() {
	return isGNEBased;
    }

    public void setGNEBased(final boolean isGNEBased) {
	this.isGNEBased = isGNEBased;
    }

    /**
     * @return Filter related to the NE group i.e. the group in which site belongs to.
     */
    public Filter getNeGroupFilter() {
        return neGroupFilter;
    }

    /**
     * @param neGroupFilter set to Handle the filter on the basis of the NE group to which the site belongs.
     */
    public void setNeGroupFilter(Filter neGroupFilter) {
        this.neGroupFilter = neGroupFilter;
    }

    public Iterator iterator() {
	return new InventoryQueryIterator(this, null);
    }

    public InventoryQuery cloneQuery() {
	// This is a shallow copy. Entries and filters are shared, so mutating a shared AndFilter shows
	// in both queries.
	final InventoryQuery iq = new InventoryQuery(this.resultClass);
	iq.options = options;
	iq.isGNEBased = isGNEBased;
        iq.neGroupFilter = neGroupFilter;

	int index;
	// Copies all 8 slots, including empty ones.
	for (index = filterArray.length; --index >= 0;) {
	    iq.filterArray[index] = filterArray[index];
	}
	return iq;
    }

    /**
     * To merge two set of queries for custom query formations.
     * <p>Filters of the same PK-Class at the same Level are combined with an AND-filter.
     * </p>
     *
     * @param secondPartQuery
     *            the second part of the query.
     * @throws IllegalArgumentException
     *             if {@code secondPartQuery} is {@code null}, or result classes or
     *             PK-classes at a level do not match.
     */
    public void merge(final InventoryQuery secondPartQuery) throws IllegalArgumentException {
	if (secondPartQuery == null) {
	    throw new IllegalArgumentException("Got null argument");
	} else if (this.resultClass != secondPartQuery.resultClass) {
	    throw new IllegalArgumentException("Mismatched Result-classes: first="
		    + Util.getClassShortName(resultClass) + " second=" + Util.getClassShortName(secondPartQuery.resultClass));
	}

	//Handle the neGroup Filter
	if ( secondPartQuery.getNeGroupFilter() != null ) {
	    // With both queries set, the result is AND(second, this). If only this query has an
	    // NE-group filter, it is kept as is.
	    final AndFilter andFilter = new AndFilter();
	    andFilter.add(secondPartQuery.getNeGroupFilter());

	    if( getNeGroupFilter() != null ) {
		andFilter.add(getNeGroupFilter());
	    }

	    setNeGroupFilter(andFilter);
	}

	Entry tempEntry1, tempEntry2;

	// If this filter is already an AND, the second filter is added to it;
	// otherwise both are wrapped in a new AND.
	for (int pkLevel = secondPartQuery.filterArray.length; --pkLevel >= 0;) {
	    // Levels are merged from high to low. A mismatch throws after the higher levels have
	    // already changed, leaving this query partly merged.
	    tempEntry2 = secondPartQuery.filterArray[pkLevel];
	    if (tempEntry2 != null) {
		tempEntry1 = filterArray[pkLevel];
		if (tempEntry1 != null) {
		    if (tempEntry1.pkClass == tempEntry2.pkClass) {
			//AndFilter
			if ((tempEntry1.filter instanceof AndFilter) == true) {
			    ((AndFilter) tempEntry1.filter).add(tempEntry2.filter);
			    // The existing AndFilter is extended in place, so any query sharing this entry
			    // through cloneQuery or combine sees the addition too.
			    continue;
			} else {
			    // Wraps both filters in a new AND and does not modify the existing filter object.
			    final AndFilter af = new AndFilter();
			    af.add(tempEntry1.filter);
			    af.add(tempEntry2.filter);

			    //Like setFilters
			    setFilter(tempEntry1.pkClass, af);
			    continue;
			}
		    } else {
			throw new IllegalArgumentException("Mismatched PK-classes at Level=" + pkLevel + ": first="
				+ Util.getClassShortName(tempEntry1.pkClass) + " second="
				+ Util.getClassShortName(tempEntry2.pkClass));
		    }
		}
		//this does not contain the filter for particular level
		setFilter(tempEntry2.pkClass, tempEntry2.filter);
	    }
	}
    }

    /**
     * To create a new query by combining two other queries. Both of them can otherwise
     * be reused for other queries.
     *
     * @param firstPartQuery
     *            the first part of the query.
     * @param secondPartQuery
     *            the second part of the query.
     * @throws IllegalArgumentException
     *             if either query is {@code null}, or the merge fails.
     * @see #merge(InventoryQuery)
     */
    public static InventoryQuery combine(final InventoryQuery firstPartQuery, final InventoryQuery secondPartQuery)
	    throws IllegalArgumentException {
	// secondPartQuery is null-checked later by merge.
	if (firstPartQuery == null) {
	    throw new IllegalArgumentException("Got null argument");
	}

	// Copies the filters from the first query to the new query.
	final InventoryQuery newQuery = new InventoryQuery(firstPartQuery.resultClass);
	// The first query's options, GNE flag and NE-group filter are carried over with the level
	// filters.
	newQuery.options = firstPartQuery.options;
	newQuery.isGNEBased = firstPartQuery.isGNEBased;
	newQuery.neGroupFilter = firstPartQuery.neGroupFilter;
	final Entry[] fromArray = firstPartQuery.filterArray;
	final Entry[] toArray = newQuery.filterArray;

	// Entries are shared with firstPartQuery, not duplicated.
	for (int index = fromArray.length; --index >= 0;) {
	    toArray[index] = fromArray[index];
	}

	newQuery.merge(secondPartQuery);
	return newQuery;
    }

    /**
     * Returns the filter level of the PK-class; only {@link ManagedElementPK} and its
     * sub-classes are supported.
     */
    public static int getEntityLevel(final Class pkClass) throws IllegalArgumentException {
	// Every accepted PK-class maps to level 7. All filters therefore share one slot, and any two
	// distinct PK-classes collide there.
	if (ManagedElementPK.class.isAssignableFrom(pkClass)) {
	    return 7;
	} else {
	    // A null pkClass never reaches here, because isAssignableFrom throws NullPointerException
	    // first.
	    throw new IllegalArgumentException("Query unsupported for PK-class=" + Util.getClassShortName(pkClass));
	}
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
	final StringBuffer strBuff = new StringBuffer("Result-class=").append(Util.getClassShortName(resultClass));
	Entry tempEntry;
	// Levels are printed from high to low. Stored entries always hold a non-null filter, since
	// addFilter and setFilter never store null.
	for (int pkLevel = filterArray.length; pkLevel > 0;) {
	    if ((tempEntry = filterArray[--pkLevel]) != null) {
		strBuff.append("\n  Level ").append(pkLevel).append(": ").append(
			Util.getClassShortName(tempEntry.pkClass)).append(" Filter=").append(tempEntry.filter.toString());
	    }
	}
	return strBuff.append("\nOptions=").append(((options != null) ? options.toString() : "NULL")).append('\n')
		.toString();
    }

    @Override
    public boolean equals(final Object rhs_) {
	if (this == rhs_) {
	    return true;
	}

	if (!(rhs_ instanceof InventoryQuery)) {
	    return false;
	}

	final InventoryQuery rhs = (InventoryQuery) rhs_;

	// Start with the super-class equality, then add own members
	EqualsBuilder eb = new EqualsBuilder().appendSuper(super.equals(rhs_));

	// Entry.equals decides equality per slot. resultClass and options are not compared here, only
	// whatever super.equals covers.
	for (int index = 0; index < filterArray.length; index++) {
	    eb = eb.append(filterArray[index], rhs.filterArray[index]);
	}

	return eb
		.append(this.isGNEBased, rhs.isGNEBased)
                .append(this.neGroupFilter, rhs.neGroupFilter)
		.isEquals();
    }

    @Override
    public int hashCode() {
	// Appending an Object array hashes it element by element, which matches the per-slot equals.
	HashCodeBuilder hcb = new HashCodeBuilder(331, 7).append(filterArray);
        return hcb.append(isGNEBased).append(neGroupFilter).toHashCode();
    }
}
