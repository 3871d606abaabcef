/*
 * Declares a contract to compute a hash code for a T.
 */
package com.cyvovex.oss.shared.lang;

public interface HashCodeDelegate<T> {
    public int hashCode(T o);
}
