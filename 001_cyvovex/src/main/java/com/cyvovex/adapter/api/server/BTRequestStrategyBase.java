/*
 * Bridges the framework's ServerAdapterStrategy entry point to the typed execute that subclasses
 * implement from BTRequestStrategyInterface. It casts the request and adapter to the API
 * interfaces, delegates, and casts the result back to Response.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.server.local.service.adapter.ServerAdapterStrategy;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.util.Trace;

public abstract class BTRequestStrategyBase implements ServerAdapterStrategy,
		BTRequestStrategyInterface {

	@Override
	public Response execute(RequestDetails aRequest, Adapter anAdapter) {
		try {
			// This call is made only so the NE service gets created and cached; its result is
			// discarded.
			AdapterServiceLocator.onlyInstance()
					.getNEService();
			return (Response) execute(
					((RequestDetailsInterface) aRequest),
					((AdapterInterface) anAdapter));
		} catch (ClassCastException e) {
			Trace
					.error(
							getClass(),
							"Class cast exception for RequestDetails, Adapter or Response",
							e);
			return null;
		}
	}
}
