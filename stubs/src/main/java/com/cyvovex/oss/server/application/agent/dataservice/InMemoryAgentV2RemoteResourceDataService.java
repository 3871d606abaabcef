// Stand-in for the NMS server's agent remote-resource data service: the NE-audit MBeans of the
// agents registered with it. Bind it under "AgentV2RemoteResourceDataService" in the in-memory
// JNDI for ApplicationCallableContextBuilder to find it.
package com.cyvovex.oss.server.application.agent.dataservice;

import com.cyvovex.agent.application.neaudit.NeAuditMBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryAgentV2RemoteResourceDataService implements AgentV2RemoteResourceDataService {

    private final Map<String, NeAuditMBean> agents = new ConcurrentHashMap<>();

    public void registerAgent(String agentId, NeAuditMBean neAudit) {
        agents.put(agentId, neAudit);
    }

    @Override
    public NeAuditMBean getNeAuditMBean(String agentId) {
        return agents.get(agentId);
    }
}
