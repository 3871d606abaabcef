// Stand-in for the NMS server's NE-audit pair of an NE and the agent it is bound to.
package com.cyvovex.oss.server.application.neaudit.dataservice;

import java.io.Serializable;

public class NeIdAgentIdPair implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String neId;

    private final String agentId;

    public NeIdAgentIdPair(String neId, String agentId) {
        this.neId = neId;
        this.agentId = agentId;
    }

    public String getNeId() {
        return neId;
    }

    public String getAgentId() {
        return agentId;
    }

    @Override
    public String toString() {
        return neId + "@" + agentId;
    }
}
