/*
 * Describes the CommitSoftware_REQ request, which uses the same confirmation arguments type as
 * ConfirmSoftware_REQ and expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.softwareupgrade.SoftwareUpgradeConfirmationArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class CommitSoftwareRequestDescriptor extends RequestDescriptor<SoftwareUpgradeConfirmationArguments, EmptyResponseData> {

	private static final long serialVersionUID = -6743106802363812314L;

	public static final String REQUEST_NAME = "CommitSoftware_REQ";
	
	/**
	 * Only the request name distinguishes this descriptor from the confirm descriptor; both pass
	 * false as the second base-class flag.
	 */
	public CommitSoftwareRequestDescriptor(SoftwareUpgradeConfirmationArguments requestArguments) {
		super(REQUEST_NAME, false, requestArguments, new EmptyResponseData());
	}
}
