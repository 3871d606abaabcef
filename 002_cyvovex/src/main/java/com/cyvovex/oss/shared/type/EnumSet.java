/*
 * Base for type-safe constant classes: every constructed instance is appended to a static registry
 * keyed by its concrete class. The static lookups scan that registry by label, by id or by the
 * class#label string that toString produces. Equality, hashing and readResolve all rest on the id
 * within a class, so deserialized copies are swapped for the registered instance. The nested
 * comparators give a cross-class ordering, and display text is fetched from the i18n handler using
 * the string form as key.
 */
package com.cyvovex.oss.shared.type;

import com.cyvovex.oss.shared.i18n.AppResourceBundleHandler;
import com.cyvovex.oss.shared.util.CollectionFactory;

import java.io.InvalidObjectException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

public abstract class EnumSet implements Serializable, Comparable {

    protected static final long serialVersionUID = 1L;

    public static final char DELIM = '#';
    protected EnumSet(int id, String label) {
	m_id = id;
	m_label = label;
	// This registers the new object before the subclass constructor finishes, so subclass fields
	// are still unset at the moment of registration.
	add(this);
    }

    public final int getId() {
        return m_id;
    }

    public final String getLabel() {
        return m_label;
    }

    public static final EnumSet lookup(Class enumClass, String label) {
	// Reloading with initialize set to true runs the class's static initializers, which is what
	// registers its constants before the scan.
	try {
	    // Ensure current L&D loaded by active class-loader:
	    enumClass = Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
	}
	catch (ClassNotFoundException cnfe) {
	    throw new IllegalArgumentException(cnfe);
	}

	// A linear scan in registration order returns the first case-sensitive label match, or null
	// when none matches.
	Iterator itor = ((ArrayList) m_subclassMap.get(enumClass)).iterator();
	EnumSet enum_ = null;
	while (itor.hasNext()) {
	    enum_ = (EnumSet) itor.next();
	    if (enum_.m_label.equals(label)) {
		return enum_;
	    }
	}
	return null;
    }

    public static final EnumSet lookup(Class enumClass, int id) {
	try {
	    // Ensure current L&D loaded by active class-loader:
	    enumClass = Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
	}
	catch (ClassNotFoundException cnfe) {
	    throw new IllegalArgumentException(cnfe);
	}
	Iterator itor = ((ArrayList) m_subclassMap.get(enumClass)).iterator();
	EnumSet enum_ = null;
	while (itor.hasNext()) {
	    enum_ = (EnumSet) itor.next();
	    // This matches on id only; the first registered instance with that id wins.
	    if (enum_.m_id == id) {
		return enum_;
	    }
	}
	return null;
    }

    /**
     * Parses the toString() form. For example, "com.cyvovex.oss.shared.type.UserAccess#RO" gives
     * UserAccess.RO. The split is at the first '#', so the label may itself contain '#'. Null
     * input throws NullPointerException.
     */
    public static final EnumSet lookup(String serializedEnumValue) throws IllegalArgumentException {
    	// First extract the enum class-name:
    	int delimIdx = serializedEnumValue.indexOf(DELIM);
    	if (delimIdx < 0) {
    	    throw new IllegalArgumentException("Missing delimiter '"+DELIM+"' in serialized enum-value="+serializedEnumValue);
    	}
    	String enumClassName = serializedEnumValue.substring(0, delimIdx);
    	Class enumClass = null;
    	try {
    	    // This uses the caller's class loader and initializes the class; any failure becomes
    	    // an IllegalArgumentException without the cause attached.
    	    enumClass = Class.forName(enumClassName);
    	}
    	catch (Exception ex) {
    	    throw new IllegalArgumentException("Invalid EnumSet class="+enumClassName);
    	}

    	// Next extract enum label-string and follow-up lookup:
    	String enumLabel = serializedEnumValue.substring(delimIdx+1);
    	// For example, com.cyvovex.oss.shared.type.ExistsOn#Sys yields ExistsOn.SYSTEM, while the
    	// same text ending in #sys fails because labels compare case-sensitively.
    	EnumSet enum_ = lookup(enumClass, enumLabel);
    	if (enum_ != null) {
    	    return enum_;
    	}

	throw new IllegalArgumentException("Invalid enum-label="+enumLabel+" for EnumSet class="+enumClassName);
    }

    /** Lookup by serialized value, or by label alone across all EnumSets */
    public static final EnumSet lookupInAll(String serializedEnumValue) throws IllegalArgumentException {
    	int delimIdx = serializedEnumValue.indexOf(DELIM);
    	if (delimIdx >= 0) {
    	    return lookup(serializedEnumValue);
    	}
    	else {
    		// serializedEnumValue seems to be just label-string,
    		// try looking up from all EnumSets:
    		for (Iterator it = m_subclassMap.entrySet().iterator(); it.hasNext();) {
    			// Only classes already registered are searched. If several classes share a label,
    			// the result depends on the map's iteration order, which ConcurrentMap does not
    			// define.
    			Map.Entry e = (Map.Entry) it.next();
    			Class cls = (Class) e.getKey();
    			Object o = lookup(cls, serializedEnumValue);
    			if (o != null) {
    				return (EnumSet) o;
    			}
    		}
    		throw new IllegalArgumentException("Missing serializedEnumValue "+serializedEnumValue);
    	}
    }

	public static EnumSet valueOf(String serializedEnumValue) throws IllegalArgumentException {
		// This requires the '#' form; unlike lookupInAll, a bare label throws
		// IllegalArgumentException.
		return lookup(serializedEnumValue);
	}

    public static final int size(Class enumClass) {
	// Unlike the lookups, this does not force class initialization, so a class whose constants are
	// not yet created reports 0.
	ArrayList list = (ArrayList) m_subclassMap.get(enumClass);
	return (list != null ? list.size() : 0);
    }

    public static final Iterator elements(Class enumClass) {
    	try {
    		// Ensure current L&D loaded by active class-loader:
    		enumClass = Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
    	}
    	catch (ClassNotFoundException cnfe) {
    		throw new IllegalArgumentException(cnfe);
    	}
		List<EnumSet> list = m_subclassMap.get(enumClass);
		// Returns null, not an empty iterator, when the class has no registered constants.
		return (list != null ? list.iterator() : null); // Note iterator is not thread-safe!
    }

    public String toDisplayString() {
		// The message key is the toString form, for example
		// com.cyvovex.oss.shared.type.ExistsOn#All.
		return i18nHandler.getMessage(toString());
    }

    public final String toString() {
		return getClass().getName() + DELIM + m_label;
    }

    public final int hashCode() {
	// Uses the id alone, consistent with equals; ExistsOn.SYSTEM and UserAccess.RO both hash to 2
	// yet are unequal because their classes differ.
	return m_id;
    }

    public final boolean equals(Object obj) {
	return ((this == obj) ||
		((obj != null) && (obj.getClass() == getClass()) &&
		 (m_id == ((EnumSet)obj).m_id)));
    }

    public int compareTo(Object obj) {
	// Values of the same class order by id; a null or a value of a different class always gives
	// -1.
	if ((obj != null) && (obj.getClass() == getClass())) {
	    int oId = ((EnumSet)obj).m_id;
	    return (m_id == oId ? 0 : (m_id < oId ? -1 : 1));
	}
	else {
	    return -1;
	}
    }

    /**
     * Synchronized because the per-class ArrayList is not thread-safe, and creating and putting a
     * class's first list must not race with another registration.
     */
    private static synchronized void add(EnumSet enum_) {
	Class enumClass = enum_.getClass();
	ArrayList list = (ArrayList) m_subclassMap.get(enumClass);
	if (list == null) {
	    m_subclassMap.put(enumClass,  list = new ArrayList());
	}
	list.add(enum_);
    }

    protected final Object readResolve() throws InvalidObjectException {
	// Deserialization returns the registered instance with the same class and id, keeping one
	// object per constant; an unregistered id throws InvalidObjectException.
	EnumSet enum_ = lookup(getClass(), m_id);
	if (enum_ != null) {
	    return enum_;
	}
	else {
	    throw new InvalidObjectException(getClass().getName());
	}
    }

    /**
     * Holds, for each concrete class, its constants in construction order; only add writes to it
     * and entries are never removed.
     */
    private static final ConcurrentMap<Class<? extends EnumSet>,List<EnumSet>> m_subclassMap = CollectionFactory.newConcurrentHashMap();
    private static final AppResourceBundleHandler i18nHandler = AppResourceBundleHandler.onlyInstance();
    protected final int m_id;
    protected final String m_label;

    private static abstract class EnumSetComparator implements Comparator, Serializable {

        /**
         * Null sorts first and values of different classes order by class name; only pairs from
         * the same class reach the subclass compare.
         */
        public int compare(Object o1,Object o2)
        {
            EnumSet e1 = (EnumSet) o1, e2 = (EnumSet) o2;

            if(e1 == e2)
                return 0;

            if(e1 == null)
                return -1;

            if(e2 == null)
                return 1;

            if(e1.getClass() == e2.getClass())
                return compare(e1, e2);

            return e1.getClass().getName().compareTo(e2.getClass().getName());
        }

        protected abstract int compare(EnumSet e1, EnumSet e2);

    }

    public static final Comparator ID_COMPARATOR = new IdComparator();

    private static final class IdComparator extends EnumSetComparator {
        protected int compare(EnumSet e1, EnumSet e2) {
			// Subtracts the ids, so ids 2 and 4 give -2.
			return e1.getId() - e2.getId();
        }
    }

    public static final Comparator LABEL_COMPARATOR = new LabelComparator();

    private static final class LabelComparator extends EnumSetComparator {
        protected int compare(EnumSet e1, EnumSet e2) {
			// Uses case-sensitive String order, so RW sorts before RW_Admin and None before RO.
			return e1.getLabel().compareTo(e2.getLabel());
        }
    }

    public static final String getLabels(Set<? extends EnumSet> s)
    {
        final StringBuilder sb = new StringBuilder();

        // Joins labels with a comma and a space in the set's iteration order; an empty set gives
        // an empty string.
        for(Iterator<? extends EnumSet> i = s.iterator(); i.hasNext();)
        {
            EnumSet e = i.next();
            sb.append(e.getLabel());
            if(i.hasNext())
                sb.append(", ");
        }

        return sb.toString();
    }

}
