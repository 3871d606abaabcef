// Stand-in for the agent runtime's gateway manager: which gateway serves an NE's interface.
package com.cyvovex.oss.agent.mdata.mgmt;

import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

public class GatewayManager {

    /**
     * The gateway of the interface's association, else the gateway the NE was added with; null
     * when the NE is unknown. The interface name may be null.
     */
    public Gateway lookupActiveGatewayForNE(ManagedElementPK nePK, String interfaceName) {
        ManagementDataController mdc = ManagementDataController.onlyInstance();
        InterfaceGroup group = mdc.getInterfaceGroupManager().lookup(nePK, interfaceName);
        Association association = group == null ? null : group.getAssociation();
        if (association != null) {
            return association.getGateway();
        }
        return mdc.getNetworkElementManager().lookupGateway(nePK);
    }
}
