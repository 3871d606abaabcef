package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEndpointAdministrativeStateRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

/**
 * This class represents a request to edit an existing endpoint administrative state for active endpoints.
 */
public class EditEndpointAdministrativeStateRequestDescriptor extends RequestDescriptor<EditEndpointAdministrativeStateRequestArguments, EmptyResponseData> {
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "EditEndpointAdministrativeState_REQ";
	
	/**
	 * This request returns an EmptyResponseData and passes true as the flag argument, like the
	 * other edit requests.
	 */
	public EditEndpointAdministrativeStateRequestDescriptor(EditEndpointAdministrativeStateRequestArguments arguments) {

		super(REQUEST_NAME, true, arguments, new EmptyResponseData());
	}
	
}
