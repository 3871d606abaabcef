package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.LAGActionForActivationRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

/**
 * This class represents a request to be sent by an NFV Orchestration to the Network Adapter
 * in order to initiate the action of disabling a LAG for a Subtending NE activation. 
 */
public class DisableLAGForSubtendingNEActivationRequestDescriptor extends RequestDescriptor<LAGActionForActivationRequestArguments, EmptyResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "DisableLAGForSubtendingNEActivation_REQ";
	
	public DisableLAGForSubtendingNEActivationRequestDescriptor(LAGActionForActivationRequestArguments arguments) {

		// Passes false as the flag argument, as the re-enable request does. Both take
		// LAGActionForActivationRequestArguments, so REQUEST_NAME alone tells disable from
		// re-enable.
		super(REQUEST_NAME, false, arguments, new EmptyResponseData());
	}
	
}
