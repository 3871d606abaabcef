/*
 * Builds the file-transfer capability for applying config files, with its staging flag set from a
 * subclass's answer to whether the network element retrieves the files itself. retrieveCapability
 * logs which transfer mode applies and returns the built capability; the capability name argument
 * is not used.
 */
package com.cyvovex.adapter.base.capability.api;

import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.configuration.ApplyConfigFilesFileTransferCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.configuration.ApplyConfigFilesFileTransferCapabilityBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;

public abstract class ApplyConfigFilesFileTransferCapabilityBase implements
		AdapterCapabilityStrategyInterface<ApplyConfigFilesFileTransferCapability> {

	public ApplyConfigFilesFileTransferCapabilityBase() {
	}

	public abstract boolean networkElementWillDoTheRetrieveOfTheFiles();

	public ApplyConfigFilesFileTransferCapability retrieveCapability(final String capabilityName) {

		// Set the capabilities for the adapter.
		Trace.info(this.getClass(), "Setting the ACF capabilities for this adapter.");

		ApplyConfigFilesFileTransferCapabilityBuilder acfBuilder = new ApplyConfigFilesFileTransferCapabilityBuilder();
		// true gives usesStaging true, where files go to a file server for the element to fetch;
		// false gives usesStaging false, where the adapter puts the files from the agent onto the
		// element.
		boolean neDoesRetrieve = this.networkElementWillDoTheRetrieveOfTheFiles();
		if (neDoesRetrieve) {
			Trace.info(this.getClass(),
					"The application will place the acf files on a fileserver and the NE will fetch them from there. Staging == true");
		} else {
			Trace.info(this.getClass(),
					"The application will place the acf files on the agent and adapter will put them onto the NE. Staging == false");
		}
		acfBuilder.setUsesStaging(neDoesRetrieve);

		return acfBuilder.getAdapterCapability();
	}
}
