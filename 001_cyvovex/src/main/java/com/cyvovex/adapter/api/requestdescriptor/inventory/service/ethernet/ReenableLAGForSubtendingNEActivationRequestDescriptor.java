package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.LAGActionForActivationRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

/**
 * This class represents a request to be sent by an NFV Orchestration to the Network Adapter
 * in order to initiate the action of re-enabling a LAG for a Subtending NE activation. 
 */
public class ReenableLAGForSubtendingNEActivationRequestDescriptor extends RequestDescriptor<LAGActionForActivationRequestArguments, EmptyResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "ReenableLAGForSubtendingNEActivation_REQ";
	
	public ReenableLAGForSubtendingNEActivationRequestDescriptor(LAGActionForActivationRequestArguments arguments) {

		// Passes false as the flag argument, as the disable request does. Both take
		// LAGActionForActivationRequestArguments, so REQUEST_NAME alone tells re-enable from
		// disable.
		super(REQUEST_NAME, false, arguments, new EmptyResponseData());
	}
	
}
