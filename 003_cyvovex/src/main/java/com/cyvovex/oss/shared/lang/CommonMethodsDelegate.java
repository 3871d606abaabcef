/*
 * Builds equals, hashCode, toString and compare results for objects of type T from named attribute
 * maps rather than from fields directly. An AttributeGetter fills a fresh map for each purpose,
 * and when a super delegate is set, its maps for the same object are merged in, so delegates can
 * be chained. The public methods then walk the merged values in the map's iteration order. As a
 * result, equals and compare pair values by position, and both objects must produce the same
 * attribute names.
 */
package com.cyvovex.oss.shared.lang;

import com.cyvovex.oss.shared.util.CollectionFactory;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Common base implementation for Delegators
 */

public class CommonMethodsDelegate<T> implements ToStringDelegate<T>, EqualsDelegate<T>, HashCodeDelegate<T>,
        Comparator<T> {

    /**
     * Base class extended by the classes responsible for getting the
     * attributes for equals, hashCode, toString and compare.
     */
    public static abstract class AttributeGetter<E> {

        /**
         * Fills atts with name-to-value pairs for o; each purpose-specific method below calls it
         * unless overridden, so one override serves all four operations.
         */
        public abstract void extractAttributes(Map<String, Object> atts, E o);

        public void extractToStringAttributes(Map<String, Object> atts, E o){
            extractAttributes( atts, o);
        }

        public void extractEqualsAttributes(Map<String, Object> atts, E o){
            extractAttributes( atts, o);
        }

        public void extractHashCodeAttributes(Map<String, Object> atts, E o){
            extractAttributes( atts, o);
        }

        public void extractComparatorAttributes(Map<String, Object> atts, E o){
            extractAttributes( atts, o);
        }

        public CommonMethodsDelegate<? super E> getSuperDelegator() {
            return null;
        }
    }

    private CommonMethodsDelegate<? super T> superDelegate;

    private AttributeGetter<T> getter;

    private Class<T> myClass;

    public CommonMethodsDelegate(Class<T> cls, AttributeGetter<T> getter) {
        this(cls, null, getter);
    }

    public CommonMethodsDelegate(Class<T> cls,
            CommonMethodsDelegate<? super T> superDelegate,
            AttributeGetter<T> getter) {
        // Validate.notNull throws IllegalArgumentException for a null class or getter, while
        // superDelegate may be null to end the chain.
        Validate.notNull(cls);
        Validate.notNull(getter);
        myClass = cls;
        this.superDelegate = superDelegate;
        this.getter = getter;
    }
    
    protected Map<String, Object> getToStringAtts(T t) {
        // A new map is built on every call, so results reflect the object's current attribute
        // values.
        Map<String, Object> m = CollectionFactory.newTreeMap();
        getter.extractToStringAttributes(m, t);

        if (superDelegate != null) {
            // The super delegate's whole chain runs, so every level up is reached. Its attributes
            // go into the same map after this getter's, so a shared name may be overwritten.
            m.putAll(superDelegate.getToStringAtts(t));
        }

        return m;
    }

    protected Map<String, Object> getEqualsAtts(T t) {
        Map<String, Object> m = CollectionFactory.newTreeMap();
        getter.extractEqualsAttributes(m, t);
        if (superDelegate != null) {
            // Same merge as in getToStringAtts: if this getter puts "id"=5 and the super delegate
            // puts "id"=7, equality uses 7.
            m.putAll(superDelegate.getEqualsAtts(t));
        }

        return m;
    }
    
    protected Map<String, Object> getHashCodeAtts(T t) {
        Map<String, Object> m = CollectionFactory.newTreeMap();
        getter.extractHashCodeAttributes(m, t);
        if (superDelegate != null) {
            m.putAll(superDelegate.getHashCodeAtts(t));
        }

        return m;
    }

    protected Map<String, Object> getComparatorAtts(T t) {
        Map<String, Object> m = CollectionFactory.newTreeMap();
        getter.extractComparatorAttributes(m, t);
        if (superDelegate != null) {
            m.putAll(superDelegate.getComparatorAtts(t));
        }
        return m;
    }

    protected Collection<Object> getToStringValues(T t) {
        return getToStringAtts(t).values();
    }

    protected Collection<Object> getEqualsValues(T t) {
        return getEqualsAtts(t).values();
    }

    protected Collection<Object> getHashCodeValues(T t) {
        return getHashCodeAtts(t).values();
    }

    protected Collection<Object> getComparatorValues(T t) {
        return getComparatorAtts(t).values();
    }

    public int hashCode(T o1) {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Values are appended in map order, so equal objects hash alike as long as both yield
        // their attributes in the same order, which equals also relies on.
        for (Object o : getHashCodeValues(o1)) {
            builder.append(o);
        }
        return builder.toHashCode();
    }

    public String toString(T t) {
        // ToStringBuilder's default style prints the class name and identity hash of t, followed
        // by each attribute as name=value.
        ToStringBuilder builder = new ToStringBuilder(t);
        for (Map.Entry<String, Object> e : getToStringAtts(t).entrySet()) {
            builder.append(e.getKey(), e.getValue());
        }
        return builder.toString();
    }

    public int compare(T o1, T o2) {
        CompareToBuilder builder = new CompareToBuilder();
        Iterator<?> it1 = getComparatorValues(o1).iterator();
        Iterator<?> it2 = getComparatorValues(o2).iterator();

        // Only o1's values drive the loop: if o2 yields fewer values, it2.next() throws
        // NoSuchElementException, and extra values from o2 are never compared. Once a pair
        // differs, CompareToBuilder keeps that result.
        while (it1.hasNext()) {
            builder.append(it1.next(), it2.next());
        }
        return builder.toComparison();
    }

    @SuppressWarnings("unchecked")
    public boolean equals(T t, Object other) {
        // Identity returns true before any attributes are extracted; null and objects not
        // assignable to myClass give false, while subclass instances are compared.
        if (t == other) {
            return true;
        }
        if (other == null) {
            return false;
        }

        if (myClass.isInstance(other)) {
            T that = (T) other;
            EqualsBuilder builder = new EqualsBuilder();
            Iterator<?> it1 = getEqualsValues(t).iterator();
            Iterator<?> it2 = getEqualsValues(that).iterator();

            // Same positional pairing as compare, so other must yield at least as many values as
            // t.
            while (it1.hasNext()) {
                builder.append(it1.next(), it2.next());
            }
            return builder.isEquals();
        }
        else return false;
    }
}
