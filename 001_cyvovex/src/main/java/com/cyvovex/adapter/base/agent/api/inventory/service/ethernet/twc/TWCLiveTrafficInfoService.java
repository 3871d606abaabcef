/*
 * Returns live traffic information for a port id as a single string.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public interface TWCLiveTrafficInfoService {
	
	String retrieveLiveTrafficInfo(String portId) throws RequestFailure;
	
}
