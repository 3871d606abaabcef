/*
 * Holds two values of any types, either of which may be null. Equality and the hash code depend on
 * both values.
 */
package com.cyvovex.oss.shared.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * An immutable pair of two values, either of which may be null.
 */
public class Pair<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final A first;
	private final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof test lets a pair equal any Pair, whatever its type arguments, whose two
		// values are equal.
		if (!(obj instanceof Pair)) {
			return false;
		}
		Pair<?, ?> other = (Pair<?, ?>) obj;
		return Objects.equals(first, other.first) && Objects.equals(second, other.second);
	}

	@Override
	public int hashCode() {
		// This matches equals on the same two fields, and Objects.hash accepts null values.
		return Objects.hash(first, second);
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ")";
	}
}
