// Stand-in for the NMS server's data service that reaches an agent's remote resources, reduced to
// its NE-audit MBean. InMemoryAgentV2RemoteResourceDataService is the in-memory implementation.
package com.cyvovex.oss.server.application.agent.dataservice;

import com.cyvovex.agent.application.neaudit.NeAuditMBean;

public interface AgentV2RemoteResourceDataService {

    /** The NE-audit MBean of the agent; null for an unknown agent. */
    NeAuditMBean getNeAuditMBean(String agentId);
}
