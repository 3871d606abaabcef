package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnUNIRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to create an ethernet service endpoint on an existing UNI in the inventory.
 */
public class CreateEthernetServiceEndpointOnUNIRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<CreateEthernetServiceEndpointOnUNIRequestArguments> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateEthernetServiceEndpointOnUNI_REQ";
	
	public CreateEthernetServiceEndpointOnUNIRequestDescriptor(CreateEthernetServiceEndpointOnUNIRequestArguments arguments) {

		// The NNI variant has its own argument type, so the NNI and UNI requests differ by
		// argument class as well as by name.
		super(REQUEST_NAME, true, arguments);
	}
	
}
