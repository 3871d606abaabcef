// Stand-in for the NMS server's NE-audit event, published on JMS, that an NE's connectivity state
// changed.
package com.cyvovex.oss.server.application.neaudit.client.event;

import com.cyvovex.shared.type.networkaccess.NetworkElementConnectivityState;

import java.io.Serializable;

public class NeConnectivityStateChangeEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String neId;

    private final NetworkElementConnectivityState newState;

    public NeConnectivityStateChangeEvent(String neId, NetworkElementConnectivityState newState) {
        this.neId = neId;
        this.newState = newState;
    }

    public String getNeId() {
        return neId;
    }

    public NetworkElementConnectivityState getNewState() {
        return newState;
    }
}
