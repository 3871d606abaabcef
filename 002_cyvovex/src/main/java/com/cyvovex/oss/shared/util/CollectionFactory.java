/*
 * Static factory methods that build standard java.util and concurrent collections, letting the
 * compiler infer type arguments from the assignment target. Most methods forward straight to one
 * constructor. The varargs forms presize where the type allows and add elements in argument order.
 * The OfType and empty forms take Class arguments only to fix the element, key or value types, and
 * never read them.
 */
package com.cyvovex.oss.shared.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CollectionFactory {

	private CollectionFactory() { }

	/** Provide parameterized version of Collections.emptyXXX methods for less ugliness. */
	public static final <E> List<E> emptyList(java.lang.Class<E> cls) {
		// Assigning to a typed local lets Collections.emptyList infer E; the result is the shared
		// immutable empty list, so add throws UnsupportedOperationException.
		List<E> ret = Collections.emptyList();
		return ret;
	}

	public static final <E> ArrayList<E> newArrayList() { return new ArrayList<E>(); }
	/**
	 * An int argument selects this overload over the varargs one, so newArrayList(5) gives an
	 * empty list with capacity 5, not a list holding 5.
	 */
	public static final <E> ArrayList<E> newArrayList(int size) { return new ArrayList<E>(size); }
	public static final <E> ArrayList<E> newArrayList(Collection<? extends E> c) { return new ArrayList<E>(c); }

	public static final <E> LinkedList<E> newLinkedList() { return new LinkedList<E>(); }
	public static final <E> LinkedList<E> newLinkedList(Collection<? extends E> c) { return new LinkedList<E>(c); }

	public static final <E> ConcurrentLinkedQueue<E> newConcurrentLinkedQueue() {
		return new ConcurrentLinkedQueue<E>(); }
	/**
	 * ConcurrentLinkedQueue rejects null elements, so a source collection containing null throws
	 * NullPointerException.
	 */
	public static final <E> ConcurrentLinkedQueue<E> newConcurrentLinkedQueue(Collection<? extends E> c) {
		return new ConcurrentLinkedQueue<E>(c);
	}

	public static final <E> Set<E> emptySet(Class<E> cls) {
		Set<E> ret = Collections.emptySet();
		return ret;
	}

	public static final <E> HashSet<E> newHashSet() { return new HashSet<E>(); }
	public static final <E> HashSet<E> newHashSet(int initialCapacity) { return new HashSet<E>(initialCapacity); }
	public static final <E> HashSet<E> newHashSet(int initialCapacity, float loadFactor) { return new HashSet<E>(initialCapacity, loadFactor); }
	/**
	 * A Collection argument picks this overload over the varargs form, so its elements are copied
	 * and the set never holds the collection itself.
	 */
	public static final <E> HashSet<E> newHashSet(Collection<? extends E> c) { return new HashSet<E>(c); }

	public static final <E> java.util.TreeSet<E> newTreeSet() { return new java.util.TreeSet<E>(); }

	public static final <E> TreeSet<E> newTreeSet(Comparator<? super E> c) {	return new java.util.TreeSet<E>(c); }
	/**
	 * A statically typed SortedSet selects this overload over newTreeSet(Collection), and the copy
	 * keeps the source's comparator.
	 */
	public static final <E> TreeSet<E> newTreeSet(SortedSet<E> s) {	return new java.util.TreeSet<E>(s); }

	public static final <K,V> Map<K,V> emptyMap(Class<K> keyCls, Class<V> valueCls) {
		Map<K,V> ret = Collections.emptyMap();
		return ret;
	}

	public static final <K,V> ConcurrentHashMap<K,V> newConcurrentHashMap() { return new ConcurrentHashMap<K,V>(); }
	public static final <K,V> ConcurrentHashMap<K,V> newConcurrentHashMap(int initialCapacity) {
		return new ConcurrentHashMap<K,V>(initialCapacity);
	}
	public static final <K,V> ConcurrentHashMap<K,V> newConcurrentHashMap(int initialCapacity, float loadFactor, int concurrencyLevel) {
		return new ConcurrentHashMap<K,V>(initialCapacity, loadFactor, concurrencyLevel);
	}
	/**
	 * ConcurrentHashMap permits no null keys or values, so copying a map that has any throws
	 * NullPointerException.
	 */
	public static final <K,V> ConcurrentHashMap<K,V> newConcurrentHashMap(Map<? extends K, ? extends V> map) {
		return new ConcurrentHashMap<K,V>(map);
	}

	public static final <K,V> HashMap<K,V> newHashMap() { return new HashMap<K,V>(); }
	public static final <K,V> HashMap<K,V> newHashMap(int initialCapacity) {
		return new HashMap<K,V>(initialCapacity);
	}
	public static final <K,V> HashMap<K,V> newHashMap(int initialCapacity, float loadFactor) {
		return new HashMap<K,V>(initialCapacity, loadFactor);
	}
	public static final <K,V> HashMap<K,V> newHashMap(Map<? extends K, ? extends V> map) {
		return new HashMap<K,V>(map);
	}

	public static final <K,V> IdentityHashMap<K,V> newIdentityHashMap() { return new IdentityHashMap<K,V>(); }
	public static final <K,V> IdentityHashMap<K,V> newIdentityHashMap(int initialCapacity) {
		return new IdentityHashMap<K,V>(initialCapacity);
	}
	public static final <K,V> IdentityHashMap<K,V> newIdentityHashMap(Map<? extends K, ? extends V> map) {
		return new IdentityHashMap<K,V>(map);
	}

	public static final <K,V> TreeMap<K,V> newTreeMap() { return new TreeMap<K,V>(); }
	public static final <K,V> TreeMap<K,V> newTreeMap(Comparator<? super K> c) {
		return new TreeMap<K,V>(c);
	}
	/**
	 * This constructor uses natural key ordering even if the argument is a SortedMap at runtime;
	 * only the SortedMap overload below keeps the source comparator.
	 */
	public static final <K,V> TreeMap<K,V> newTreeMap(Map<? extends K, ? extends V> map) {
		return new TreeMap<K,V>(map);
	}
	public static final <K,V> TreeMap<K,V> newTreeMap(SortedMap<K, ? extends V> map) {
		return new TreeMap<K,V>(map);
	}

	@SafeVarargs
	public static final <E> HashSet<E> newHashSet(E... initialElements) {
		// Capacity equals the element count; with the default load factor of 0.75 the table can
		// still grow while filling, and duplicates collapse, so three arguments with two equal
		// give size 2.
		final HashSet<E> ret = newHashSet(initialElements.length);
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	/**
	 * cls lets callers fix E explicitly, for example a HashSet of Number built from Integer
	 * arguments.
	 */
	@SafeVarargs
	public static final <E> HashSet<E> newHashSetOfType(Class<E> cls, E... initialElements) {
		final HashSet<E> ret = newHashSet(initialElements.length);
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	@SafeVarargs
	public static final <E> TreeSet<E> newTreeSet(E... initialElements) {
		// No comparator is given, so elements need natural ordering: a null or non-Comparable
		// element throws while being added.
		final TreeSet<E> ret = newTreeSet();
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	public static final <E> TreeSet<E> newTreeSet(Collection<E> initialElements) {
		return new java.util.TreeSet<E>(initialElements);
	}

	@SafeVarargs
	public static final <E> TreeSet<E> newTreeSetOfType(Class<E> cls, E... initialElements) {
		final TreeSet<E> ret = newTreeSet();
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	@SafeVarargs
	public static final <E> ArrayList<E> newArrayList(E... initialElements) {
		final ArrayList<E> ret = newArrayList(initialElements.length);
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	@SafeVarargs
	public static final <E> ArrayList<E> newArrayListOfType(Class<E> cls, E... initialElements) {
		final ArrayList<E> ret = newArrayList(initialElements.length);
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	@SafeVarargs
	public static final <E> LinkedList<E> newLinkedList(E... initialElements) {
		final LinkedList<E> ret = newLinkedList();
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}

	@SafeVarargs
	public static final <E> LinkedList<E> newLinkedListOfType(Class<E> cls, E... initialElements) {
		final LinkedList<E> ret = newLinkedList();
		for (E e: initialElements) { ret.add(e); }
		return ret;
	}
}
