package com.cyvovex.oss.shared.lang;

/**
 * Pseudo-delegate for toString implementations.  This captures the
 * results of ToStringBuilder in order to compose common toString 
 * behavior from multiple sources.
 * @see CommonMethodsDelegate
 */

public interface ToStringDelegate<T> {
    
    /**
     * Gets a String value of an object.
     * @param o the specified object
     * @return a String value
     */
    public String toString(T o);

}
