/*
 * Describes the ValidateEndpointIsDeletable_REQ request, which takes single-entity inventory
 * arguments and expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class ValidateEndpointIsDeletableRequestDescriptor extends RequestDescriptor<InventorySingletonRequestArguments, EmptyResponseData> {
	private static final long serialVersionUID = 1L;
    public static final String REQUEST_NAME = "ValidateEndpointIsDeletable_REQ";

    /**
     * The second base-class flag is true, as for most ethernet-service descriptors; a new
     * EmptyResponseData is created for each instance and the caller's arguments pass through
     * unchanged.
     */
    public ValidateEndpointIsDeletableRequestDescriptor(InventorySingletonRequestArguments args) {
        super(REQUEST_NAME, true, args, new EmptyResponseData());
    }
}
