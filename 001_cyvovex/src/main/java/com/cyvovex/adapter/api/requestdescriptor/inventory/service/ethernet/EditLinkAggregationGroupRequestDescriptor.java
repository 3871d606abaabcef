package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.inventory.common.AbstractCreateOrEditEntityRequestDescriptor;

/**
 * This class represents a request to edit an existing LAG in the inventory.
 */
public final class EditLinkAggregationGroupRequestDescriptor extends AbstractCreateOrEditEntityRequestDescriptor<EditLinkAggregationGroupRequestArguments> {
	
	/**
	 * The class is final, so this request name and argument type cannot be specialised by a
	 * subclass.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "EditLinkAggregationGroup_REQ";
	
	public EditLinkAggregationGroupRequestDescriptor(EditLinkAggregationGroupRequestArguments arguments) {

		// This edit uses the create-or-edit base, whereas the LAG create request extends
		// RequestDescriptor directly.
		super(REQUEST_NAME, true, arguments);
	}
	
}
