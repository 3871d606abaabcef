package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryDualIdRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

/**
 * This class represents a request to delete locally switched e-line from the inventory.
 */
public class DeleteLocallySwitchedELineServiceRequestDescriptor extends RequestDescriptor<InventoryDualIdRequestArguments, EmptyResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "DeleteLocallySwitchedELineService_REQ";
	
	public DeleteLocallySwitchedELineServiceRequestDescriptor(InventoryDualIdRequestArguments arguments) {

		// This takes the two-id argument type, in line with the two ids in the create response,
		// and returns an empty response.
		super(REQUEST_NAME, true, arguments, new EmptyResponseData());
	}
	
}
