package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractDeleteResourceRequestDescriptor;

/**
 * This class represents a request to delete a LAG from the inventory.
 */
public class DeleteLinkAggregationGroupRequestDescriptor extends AbstractDeleteResourceRequestDescriptor {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "DeleteLinkAggregationGroup_REQ";
	
	public DeleteLinkAggregationGroupRequestDescriptor(DeleteResourceRequestArguments arguments) {

		// The endpoint and maintenance endpoint deletes take the same
		// DeleteResourceRequestArguments, so only REQUEST_NAME distinguishes them.
		super(REQUEST_NAME, true, arguments);
	}
	
}
