/*
 * Declares the typed execute that BTRequestStrategyBase calls after casting the framework's
 * request and adapter.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;

public interface BTRequestStrategyInterface {
	public ResponseInterface execute(
			RequestDetailsInterface requestDetails,
			AdapterInterface adapter);
}
