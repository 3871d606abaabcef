// Stand-in for the agent's NE-audit MBean, reduced to the state of one interface of an NE.
package com.cyvovex.agent.application.neaudit;

import com.cyvovex.agent.application.dcf.InterfaceTransferObject;

public interface NeAuditMBean {

    /** Null when the agent does not know the NE or the interface. */
    InterfaceTransferObject getInterfaceInfo(String neId, String interfaceName);
}
