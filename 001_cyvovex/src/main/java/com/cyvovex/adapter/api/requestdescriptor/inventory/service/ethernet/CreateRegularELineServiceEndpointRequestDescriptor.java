package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateRegularELineServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to create a regular e-line (point-to-point) service endpoint in the inventory.
 * The service endpoint is created on an existing UNI (an e-line without level endpoints and with regular service endpoints).
 */
public class CreateRegularELineServiceEndpointRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<CreateRegularELineServiceEndpointRequestArguments> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateRegularELineServiceEndpoint_REQ";
	
	public CreateRegularELineServiceEndpointRequestDescriptor(CreateRegularELineServiceEndpointRequestArguments arguments) {

		// This uses its own argument class, not the one shared by the ELAN and ETree endpoint
		// requests. No response data is passed here.
		super(REQUEST_NAME, true, arguments);
	}
	
}
