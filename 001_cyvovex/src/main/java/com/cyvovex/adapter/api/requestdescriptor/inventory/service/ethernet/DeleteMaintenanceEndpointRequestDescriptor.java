package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.DeleteResourceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractDeleteResourceRequestDescriptor;

/**
 * This class represents a request to delete a maintenance endpoint from the inventory.
 * The maintenance endpoint is removed from the inventory without deactivation (it has been deactivated already if active).
 */
public class DeleteMaintenanceEndpointRequestDescriptor extends AbstractDeleteResourceRequestDescriptor {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "DeleteMaintenanceEndpoint_REQ";
	
	public DeleteMaintenanceEndpointRequestDescriptor(DeleteResourceRequestArguments arguments) {

		// The endpoint and LAG deletes take the same DeleteResourceRequestArguments, so only
		// REQUEST_NAME distinguishes them.
		super(REQUEST_NAME, true, arguments);
	}
	
}
