/*
 * Signals that a set of credential rules contradicts itself, such as a minimum length above the
 * maximum.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.exception.CyvovexException;

public class IncompatibleRulesException extends CyvovexException {
    
    public IncompatibleRulesException(String message) {
        super(message);
    }
}
