package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateMaintenanceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to create a maintenance endpoint in the inventory.
 * The maintenance endpoint is created in the inventory without activation.
 */
public class CreateMaintenanceEndpointRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<CreateMaintenanceEndpointRequestArguments> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateMaintenanceEndpoint_REQ";
	
	public CreateMaintenanceEndpointRequestDescriptor(CreateMaintenanceEndpointRequestArguments arguments) {

		// No response data is passed here. The create-or-edit base constructor takes only the
		// request name, the flag and the arguments.
		super(REQUEST_NAME, true, arguments);
	}
	
}
