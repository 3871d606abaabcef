/*
 * Holds what is needed to follow one monitored NE interface: the listener watching it, the id of
 * the request waiting for its connection to go inactive, the interface name and its transfer
 * object. All values are set once in the constructor. The listener and request id fields are not
 * final, but nothing in this class changes them.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.server.BTMonitorNEInfoContext;
import com.cyvovex.agent.application.dcf.InterfaceTransferObject;
import com.cyvovex.oss.shared.request.RequestId;

public class BTMonitorNEInfoContextImpl implements BTMonitorNEInfoContext {

    private BTMonitorInterfaceGroupListner btMonitorInterfaceGrouplistner;
    private RequestId waitForInactiveConnectionRequestId;
    private final String interfaceName;
    private final InterfaceTransferObject interfaceTransferObject;

    /**
     * No argument is checked for null, so each getter returns exactly what was passed here, null
     * included.
     */
    public BTMonitorNEInfoContextImpl(BTMonitorInterfaceGroupListner btMonitorInterfaceGrouplistner, RequestId waitForInactiveConnectionRequestId, String interfaceName,
                                      InterfaceTransferObject interfaceTransferObject) {
        this.btMonitorInterfaceGrouplistner = btMonitorInterfaceGrouplistner;
        this.waitForInactiveConnectionRequestId = waitForInactiveConnectionRequestId;
        this.interfaceName = interfaceName;
        this.interfaceTransferObject = interfaceTransferObject;
    }

    @Override
    public BTMonitorInterfaceGroupListner getBtMonitorInterfaceGrouplistner() {
        return btMonitorInterfaceGrouplistner;
    }

    @Override
    public RequestId getWaitForInactiveConnectionRequestId() {
        return waitForInactiveConnectionRequestId;
    }

    public String getInterfaceName() {
        return interfaceName;
    }
    public InterfaceTransferObject getInterfaceTransferObject() {
        return interfaceTransferObject;
    }
}
