/*
 * Describes the RevertActivateSoftware_REQ request, which reuses the activation arguments type and
 * expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.softwareupgrade.SoftwareActivationArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class RevertActivateSoftwareRequestDescriptor extends RequestDescriptor<SoftwareActivationArguments, EmptyResponseData> {
	
	private static final long serialVersionUID = 2182359803678567220L;

	public static final String REQUEST_NAME = "RevertActivateSoftware_REQ";
	
	
	
	/**
	 * Same shape as the activate descriptor apart from the request name; the second base-class
	 * flag is false.
	 */
	public RevertActivateSoftwareRequestDescriptor(SoftwareActivationArguments requestArguments) {
		super(REQUEST_NAME, false, requestArguments, new EmptyResponseData());
	}
}
