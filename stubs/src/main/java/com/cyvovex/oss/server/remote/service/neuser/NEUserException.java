// Stand-in for the NMS server's exception of its NE-user (management credential) services.
package com.cyvovex.oss.server.remote.service.neuser;

import com.cyvovex.oss.shared.exception.CyvovexException;

public class NEUserException extends CyvovexException {

    private static final long serialVersionUID = 1L;

    public NEUserException(String message) {
        super(message);
    }
}
