/*
 * Describes the ActivateSoftware_REQ request, which carries software activation arguments and
 * expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.softwareupgrade.SoftwareActivationArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class ActivateSoftwareRequestDescriptor extends RequestDescriptor<SoftwareActivationArguments, EmptyResponseData> {

	private static final long serialVersionUID = 3852661206573854813L;

	public static final String REQUEST_NAME = "ActivateSoftware_REQ";
	
	/**
	 * As in every software upgrade descriptor shown, the second base-class flag is false and the
	 * arguments are passed through unchanged.
	 */
	public ActivateSoftwareRequestDescriptor(SoftwareActivationArguments requestArguments) {
		super(REQUEST_NAME, false, requestArguments, new EmptyResponseData());
	}
}
