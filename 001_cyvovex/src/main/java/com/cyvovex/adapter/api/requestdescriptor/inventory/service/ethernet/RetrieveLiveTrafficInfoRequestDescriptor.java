/*
 * Pairs the RetrieveLiveTrafficInfo_REQ name with caller-supplied inventory retrieve arguments and
 * a raw-text response holder.
 */
package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryRetrieveRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;

public class RetrieveLiveTrafficInfoRequestDescriptor extends RequestDescriptor<InventoryRetrieveRequestArguments, RawTextResponseData> {
    public static final String REQUEST_NAME = "RetrieveLiveTrafficInfo_REQ";

    /**
     * The caller's arguments go to the base class unchanged; only the empty response holder is
     * made here, and the second flag is true.
     */
    public RetrieveLiveTrafficInfoRequestDescriptor(InventoryRetrieveRequestArguments args) {
        super(REQUEST_NAME, true, args, new RawTextResponseData());
    }
}
