// Stand-in for the NMS server's locator of its NE-audit service. The service it returns keeps the
// NE-to-agent bindings in the management-data service (JNDI "ManagementDataLocalServiceLocalHome")
// and runs an action by instantiating its class and calling its run(NeIdAgentIdPair).
package com.cyvovex.oss.server.application.neaudit.service;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.server.application.neaudit.dataservice.NeIdAgentIdPair;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.common.persistence.PersistenceException;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

public final class NeAuditServiceHelper {

    private static final NeAuditService SERVICE = new NeAuditService() {

        @Override
        public String lookupBoundAgent(String neId) throws PersistenceException {
            NetworkElementDetails ne = getNeData(neId);
            return ne == null ? null : ne.getAgentBinding();
        }

        @Override
        public void runSyncActionNoTransaction(Class<?> actionClass, NeIdAgentIdPair pair) throws ApplicationException {
            try {
                actionClass.getMethod("run", NeIdAgentIdPair.class).invoke(actionClass.getDeclaredConstructor().newInstance(), pair);
            } catch (ReflectiveOperationException e) {
                throw new ApplicationException("Action " + actionClass.getName() + " failed on " + pair, e);
            }
        }
    };

    private NeAuditServiceHelper() {
    }

    public static NeAuditService getNeAuditService() throws ResourceException {
        return SERVICE;
    }

    /** The NE of that name in the management-data service; null when there is none. */
    public static NetworkElementDetails getNeData(String neId) throws PersistenceException {
        try {
            ManagementDataLocalServiceLocal mdata = (ManagementDataLocalServiceLocal) ResourceLocator.getInstance()
                    .getLocalBean(new ResourceInfoImpl("ManagementDataLocalServiceLocalHome"));
            return mdata.getNeData(neId);
        } catch (Exception e) {
            throw new PersistenceException("Cannot read NE " + neId, e);
        }
    }
}
