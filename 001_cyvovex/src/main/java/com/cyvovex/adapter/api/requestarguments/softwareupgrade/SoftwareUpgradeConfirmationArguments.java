/*
 * Holds the single required software release that an upgrade confirmation expects. The release is
 * checked for null or empty and then stored under softwareReleaseKey.
 */
package com.cyvovex.adapter.api.requestarguments.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;

public class SoftwareUpgradeConfirmationArguments extends RequestArguments
{
	private static final long serialVersionUID = 1119112540483831832L;
	
	public static final String softwareReleaseKey = "softwareRelease";
	
	private String softwareRelease = "";
	
	public SoftwareUpgradeConfirmationArguments() {}
	
	public SoftwareUpgradeConfirmationArguments(String softwareRelease) throws Exception
	{
		this.softwareRelease = softwareRelease;
		// Both null and "" throw a checked Exception, so every instance built this way has a
		// non-empty release.
		if( this.softwareRelease == null || this.softwareRelease.length() == 0)
		{
			throw new Exception("The software release must be provided.");
		}
		super.put(softwareReleaseKey,softwareRelease);
	}
	
	/**
	 * Reads the value stored under softwareReleaseKey. It returns null only for instances built
	 * with the no-argument constructor.
	 */
	public String getExpectedSoftwareRelease()
	{
		return super.get(softwareReleaseKey, null);
	}
}
