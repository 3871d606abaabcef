package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;

/**
 * This class represents a request to create a LAG in the inventory.
 */
public class CreateLinkAggregationGroupRequestDescriptor extends RequestDescriptor<CreateLinkAggregationGroupRequestArguments, InventoryIdResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateLinkAggregationGroup_REQ";
	
	public CreateLinkAggregationGroupRequestDescriptor(CreateLinkAggregationGroupRequestArguments arguments) {

		// This extends RequestDescriptor directly and supplies an InventoryIdResponseData. The LAG
		// edit request instead uses the create-or-edit base.
		super(REQUEST_NAME, true, arguments, new InventoryIdResponseData());
	}
	
}
