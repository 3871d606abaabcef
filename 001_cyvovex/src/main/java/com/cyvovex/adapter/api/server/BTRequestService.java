/*
 * Declares request dispatch in two forms. The untyped calls take RequestDetailsInterface and
 * return ResponseInterface. The generic calls take AdapterRequestDetailsInterface typed by
 * argument class A and return AdapterResponseInterface typed by response data D. D is inferred
 * from the caller's target type, not checked against the request.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;

public interface BTRequestService {

	public ResponseInterface sendRequest(RequestDetailsInterface requestDetails);
	
	public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> sendAdapterRequest(
			AdapterRequestDetailsInterface<A> requestDetails);
	
	public ResponseInterface createResponse(
			RequestDetailsInterface requestDetails);
	
	/**
	 * This has the same name as the untyped sendRequest, and Java picks between them by the
	 * argument's static type.
	 */
	public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> sendRequest(
			AdapterRequestDetailsInterface<A> requestDetails);

	public <D extends ResponseDataInterface, A extends RequestArgumentsInterface> AdapterResponseInterface<D> createAdapterResponse(
			AdapterRequestDetailsInterface<A> requestDetails);
}
