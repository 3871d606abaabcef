/*
 * Describes the RetrieveManageableDeviceInfo_REQ request, which takes single-entity inventory
 * arguments and yields a dedicated manageable-device response type.
 */
package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.RetrieveManageableDeviceInfoResponseData;

public class RetrieveManageableDeviceInfoRequestDescriptor extends RequestDescriptor<InventorySingletonRequestArguments, RetrieveManageableDeviceInfoResponseData> {
	private static final long serialVersionUID = 1L;
    public static final String REQUEST_NAME = "RetrieveManageableDeviceInfo_REQ";

    /**
     * Unlike the other four ethernet-service descriptors here, this one passes false as the base
     * class's second flag; the response object is created new for each instance.
     */
    public RetrieveManageableDeviceInfoRequestDescriptor(InventorySingletonRequestArguments args) {
        super(REQUEST_NAME, false, args, new RetrieveManageableDeviceInfoResponseData());
    }
}
