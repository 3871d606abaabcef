package com.cyvovex.oss.shared.mdata;

import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * A change to the management data (network elements, gateways, interface groups, associations)
 * could not be applied.
 */
public class ManagementDataUpdateException extends CyvovexException {

    private static final long serialVersionUID = 1L;

    public ManagementDataUpdateException(String message) {
        super(message);
    }

    public ManagementDataUpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
