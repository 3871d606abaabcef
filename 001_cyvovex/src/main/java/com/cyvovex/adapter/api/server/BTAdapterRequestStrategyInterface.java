/*
 * Declares one contract that runs a request against an adapter and returns a response.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;

public interface BTAdapterRequestStrategyInterface {
	public ResponseInterface execute(RequestDetailsInterface aRequest,
			AdapterInterface anAdapter);

}
