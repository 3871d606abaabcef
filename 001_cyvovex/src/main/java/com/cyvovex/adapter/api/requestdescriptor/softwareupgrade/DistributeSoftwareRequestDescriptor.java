/*
 * Describes the DistributeSoftware_REQ request, which carries software distribution arguments and
 * expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.softwareupgrade.DistributeSoftwareArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class DistributeSoftwareRequestDescriptor extends RequestDescriptor<DistributeSoftwareArguments, EmptyResponseData> {

	private static final long serialVersionUID = -1245910486960716271L;

	public static final String REQUEST_NAME = "DistributeSoftware_REQ";
	
	/**
	 * The second base-class flag is false, as for all the software upgrade descriptors, and the
	 * arguments pass through unchanged.
	 */
	public DistributeSoftwareRequestDescriptor(DistributeSoftwareArguments requestArguments) {
		super(REQUEST_NAME, false, requestArguments, new EmptyResponseData());
	}
}
