package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to edit an existing ethernet service endpoint in the inventory.
 */
public final class EditEthernetServiceEndpointRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<EditEthernetServiceEndpointRequestArguments> {
	
	/**
	 * The class is final, so this request name and argument type cannot be specialised by a
	 * subclass.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "EditEthernetServiceEndpoint_REQ";
	
	public EditEthernetServiceEndpointRequestDescriptor(EditEthernetServiceEndpointRequestArguments arguments) {

		// No response data is passed here. The create-or-edit base constructor takes only the
		// request name, the flag and the arguments.
		super(REQUEST_NAME, true, arguments);
	}
	
}
