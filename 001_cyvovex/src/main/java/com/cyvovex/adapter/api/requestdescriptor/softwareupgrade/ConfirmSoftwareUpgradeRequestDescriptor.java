/*
 * Describes the ConfirmSoftwareUpgrade_REQ request, which carries upgrade confirmation arguments
 * and expects no response payload.
 */
package com.cyvovex.adapter.api.requestdescriptor.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.softwareupgrade.SoftwareUpgradeConfirmationArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;

public class ConfirmSoftwareUpgradeRequestDescriptor extends RequestDescriptor<SoftwareUpgradeConfirmationArguments, EmptyResponseData> {

	private static final long serialVersionUID = -2258501891406302532L;

	public static final String REQUEST_NAME = "ConfirmSoftwareUpgrade_REQ";
	
	/**
	 * The arguments pass straight to the base class with the second flag false; the response
	 * object is empty and created new for each instance.
	 */
	public ConfirmSoftwareUpgradeRequestDescriptor(SoftwareUpgradeConfirmationArguments requestArguments) {
		super(REQUEST_NAME, false, requestArguments, new EmptyResponseData());
	}
}
