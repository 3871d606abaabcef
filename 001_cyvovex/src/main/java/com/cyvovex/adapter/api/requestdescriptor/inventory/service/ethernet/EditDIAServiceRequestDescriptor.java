package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditDIAServiceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to edit an existing on-net ethernet DIA service.
 * Note that the updated data must result in a DIA of the correct type (I.e. correct UNI's with correct roles) in order 
 * to avoid requiring service related operation to fix the service for activation.
 */
public class EditDIAServiceRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<EditDIAServiceRequestArguments> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "EditDIAService_REQ";
	
	public EditDIAServiceRequestDescriptor(EditDIAServiceRequestArguments arguments) {

		// This takes EditDIAServiceRequestArguments, distinct from the create arguments. No
		// response data is passed here; the create-or-edit base takes only name, flag and
		// arguments.
		super(REQUEST_NAME, true, arguments);
	}
	
}
