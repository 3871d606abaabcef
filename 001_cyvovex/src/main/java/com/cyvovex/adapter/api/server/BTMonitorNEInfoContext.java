/*
 * Declares two accessors: a request id for waiting on an inactive connection, and an interface
 * group listener.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.impl.framework.server.BTMonitorInterfaceGroupListner;
import com.cyvovex.oss.shared.request.RequestId;

public interface BTMonitorNEInfoContext {
	
	public RequestId  getWaitForInactiveConnectionRequestId();
	public BTMonitorInterfaceGroupListner getBtMonitorInterfaceGrouplistner();
	
}
