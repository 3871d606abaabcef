package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateVPLSBasedServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to create an ETreeRoot ethernet service endpoint in the inventory.
 * The service endpoint is created on an existing UNI.
 */
public class CreateETreeRootServiceEndpointRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<CreateVPLSBasedServiceEndpointRequestArguments> {

	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateETreeRootServiceEndpoint_REQ";
	
	public CreateETreeRootServiceEndpointRequestDescriptor(CreateVPLSBasedServiceEndpointRequestArguments arguments) {

		// The ELAN and ETreeLeaf endpoint descriptors take the same argument type, so REQUEST_NAME
		// is the only thing that tells these requests apart.
		super(REQUEST_NAME, true, arguments);
	}
	
}
