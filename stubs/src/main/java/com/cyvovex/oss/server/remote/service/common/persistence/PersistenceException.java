// Stand-in for the NMS server's persistence-framework exception.
package com.cyvovex.oss.server.remote.service.common.persistence;

import com.cyvovex.oss.shared.exception.CyvovexException;

public class PersistenceException extends CyvovexException {

    private static final long serialVersionUID = 1L;

    public PersistenceException(String message) {
        super(message);
    }

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
