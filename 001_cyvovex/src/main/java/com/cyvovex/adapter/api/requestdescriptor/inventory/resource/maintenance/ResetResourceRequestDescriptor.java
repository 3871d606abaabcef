package com.cyvovex.adapter.api.requestdescriptor.inventory.resource.maintenance;

import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.ResetResourceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

/**
 * This class represents a request to reset specific resource (such as cards) in the inventory.
 */
public class ResetResourceRequestDescriptor extends RequestDescriptor<ResetResourceRequestArguments, EmptyResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "ResetResource_REQ";
	
	public ResetResourceRequestDescriptor(ResetResourceRequestArguments arguments) {

		// The response is an EmptyResponseData, so this request returns no result fields; each
		// descriptor gets its own new instance.
		super(REQUEST_NAME, true, arguments, new EmptyResponseData());
	}
	
}
