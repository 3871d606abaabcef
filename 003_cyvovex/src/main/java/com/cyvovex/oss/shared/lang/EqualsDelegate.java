/*
 * Declares a contract to test equality of a T against any object.
 */
package com.cyvovex.oss.shared.lang;

public interface EqualsDelegate<T> {
    public boolean equals(T o1, Object o2);
}
