/*
 * Combines CharSequence with AutoCloseable and narrows close so it declares no checked exception.
 */
package com.cyvovex.oss.shared.util;

public interface CharSequenceAC extends CharSequence, AutoCloseable {
    @Override 
    void close();
}
