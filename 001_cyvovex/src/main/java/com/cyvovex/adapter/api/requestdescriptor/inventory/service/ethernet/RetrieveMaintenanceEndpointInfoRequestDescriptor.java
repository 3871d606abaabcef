/*
 * Describes the RetrieveMaintenanceEndpointInfo_REQ request, carrying inventory retrieve arguments
 * and expecting a raw-text response.
 */
package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryRetrieveRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;

public class RetrieveMaintenanceEndpointInfoRequestDescriptor extends RequestDescriptor<InventoryRetrieveRequestArguments, RawTextResponseData> {
	private static final long serialVersionUID = 1L;
    public static final String REQUEST_NAME = "RetrieveMaintenanceEndpointInfo_REQ";

    /**
     * Built like the live traffic descriptor: the arguments pass through as given, a new response
     * holder is created for each instance, and the second flag is true.
     */
    public RetrieveMaintenanceEndpointInfoRequestDescriptor(InventoryRetrieveRequestArguments args) {
        super(REQUEST_NAME, true, args, new RawTextResponseData());
    }
}
