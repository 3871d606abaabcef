package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateDIAServiceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to create an on-net ethernet DIA service.
 * A DIA service must be created in the correct way (I.e. correct UNI's with correct roles) in order to be 
 * possible to activate the service (see ServiceActivationActionRequestDescriptor class).
 */
public class CreateDIAServiceRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<CreateDIAServiceRequestArguments> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateDIAService_REQ";
	
	public CreateDIAServiceRequestDescriptor(CreateDIAServiceRequestArguments arguments) {

		// No response data is passed here. The create-or-edit base constructor takes only the
		// request name, the flag and the arguments.
		super(REQUEST_NAME, true, arguments);
	}
	
}
