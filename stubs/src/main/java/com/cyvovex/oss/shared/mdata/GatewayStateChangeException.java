// Stand-in for the agent runtime's exception of a failed gateway state change.
package com.cyvovex.oss.shared.mdata;

public class GatewayStateChangeException extends Exception {

    private static final long serialVersionUID = 1L;

    public GatewayStateChangeException(String message) {
        super(message);
    }
}
