/*
 * Describes the CleanupDistributeSoftware_REQ request, which carries its own cleanup arguments
 * type and expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.softwareupgrade.CleanupDistributeSoftwareArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class CleanupDistributeSoftwareRequestDescriptor extends RequestDescriptor<CleanupDistributeSoftwareArguments, EmptyResponseData> {

	private static final long serialVersionUID = 682963192892814431L;

	public static final String REQUEST_NAME = "CleanupDistributeSoftware_REQ";
	
	/**
	 * The second base-class flag is false, matching the other software upgrade descriptors; a new
	 * EmptyResponseData is created for each instance.
	 */
	public CleanupDistributeSoftwareRequestDescriptor(CleanupDistributeSoftwareArguments requestArguments) {
		super(REQUEST_NAME, false, requestArguments, new EmptyResponseData());
	}
}
