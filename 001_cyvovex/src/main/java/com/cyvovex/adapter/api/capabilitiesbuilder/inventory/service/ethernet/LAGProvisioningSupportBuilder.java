/*
 * Holds the LAG provisioning limits an adapter supports. EthernetServiceControlCapabilityBuilder
 * reads these protected fields directly when it builds its capability.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.List;

public class LAGProvisioningSupportBuilder
{
	protected int minimumLAGIdentifier;
	protected int minimumMemberListSize;
	protected int maximumMemberListSize;
	protected boolean supportsMemberUpdates;
	/**
	 * Stored as the given reference, and the capability builder passes this same list on as the
	 * supported LAG types.
	 */
	protected List<LAGConfigurationType> configurationTypes;
	
	public LAGProvisioningSupportBuilder(int minimumLAGIdentifier, int minimumMemberListSize, int maximumMemberListSize, boolean supportsMemberUpdates, List<LAGConfigurationType> configurationTypes)
	{
		this.minimumLAGIdentifier = minimumLAGIdentifier;
		this.minimumMemberListSize = minimumMemberListSize;
		this.maximumMemberListSize = maximumMemberListSize;
		this.supportsMemberUpdates = supportsMemberUpdates;
		this.configurationTypes = configurationTypes;
	}
}
