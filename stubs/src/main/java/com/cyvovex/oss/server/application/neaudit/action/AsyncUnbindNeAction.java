// Stand-in for the NMS server's NE-audit action that unbinds an NE from its agent: the agent
// (the in-process agent runtime) takes down the NE's associations and their gateways, and the
// server forgets the binding.
package com.cyvovex.oss.server.application.neaudit.action;

import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.server.application.neaudit.dataservice.NeIdAgentIdPair;
import com.cyvovex.oss.server.application.neaudit.service.NeAuditServiceHelper;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.common.persistence.PersistenceException;

public class AsyncUnbindNeAction {

    public void run(NeIdAgentIdPair pair) throws PersistenceException {
        NetworkElementDetails ne = NeAuditServiceHelper.getNeData(pair.getNeId());
        if (ne == null) {
            throw new PersistenceException("Unknown NE " + pair.getNeId());
        }
        for (Association association : ManagementDataController.onlyInstance().getAssociationManager().lookup(ne.getManagedElementPK())) {
            association.deactivate();
            association.getGateway().deactivate();
        }
        ne.setAgentBinding(null);
    }
}
