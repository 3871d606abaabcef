// Stand-in for the NMS server's NE-audit service: which agent an NE is bound to, and the audit
// actions (such as AsyncUnbindNeAction) run on an NE and its agent.
package com.cyvovex.oss.server.application.neaudit.service;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.server.application.neaudit.dataservice.NeIdAgentIdPair;
import com.cyvovex.oss.server.remote.service.common.persistence.PersistenceException;

public interface NeAuditService {

    /** The id of the agent the NE is bound to; null when it is unbound or unknown. */
    String lookupBoundAgent(String neId) throws PersistenceException;

    /** Runs the action on the pair on the calling thread, outside any transaction. */
    void runSyncActionNoTransaction(Class<?> actionClass, NeIdAgentIdPair pair) throws PersistenceException, ApplicationException;
}
