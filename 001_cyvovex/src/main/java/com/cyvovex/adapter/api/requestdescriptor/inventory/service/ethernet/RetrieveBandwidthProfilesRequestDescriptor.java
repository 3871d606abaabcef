/*
 * Describes the RetrieveBandwidthProfiles_REQ request, which takes no caller arguments and yields
 * bandwidth profile response data.
 */
package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.BandwidthProfilesResponseData;

public class RetrieveBandwidthProfilesRequestDescriptor extends RequestDescriptor<EmptyArguments, BandwidthProfilesResponseData> {
	private static final long serialVersionUID = 1L;
    public static final String REQUEST_NAME = "RetrieveBandwidthProfiles_REQ";

    /**
     * Both the argument and response objects are created fresh here, so separate descriptor
     * instances never share them; the second base-class flag is true.
     */
    public RetrieveBandwidthProfilesRequestDescriptor() {
        super(REQUEST_NAME, true, new EmptyArguments(), new BandwidthProfilesResponseData());
    }
}
