/*
 * Holds the arguments for activating software: a required from-release and to-release, and an
 * optional confirmation timeout in seconds. The constructor validates the two releases and stores
 * all three values under the public keys. The getters read those entries back from the inherited
 * store.
 */
package com.cyvovex.adapter.api.requestarguments.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;

public class SoftwareActivationArguments extends RequestArguments
{
	private static final long serialVersionUID = 4143658043483376414L;
	
	public static final String fromSoftwareReleaseKey = "fromSoftwareRelease";
	public static final String toSoftwareReleaseKey = "toSoftwareRelease";
	public static final String confirmationTimeoutSecondsKey = "confirmationTimeoutSeconds";
	
	private String currentSoftwareRelease = "";
	private String nextSoftwareRelease = "";
	/**
	 * Boxed, so a missing timeout can be passed as null instead of a number.
	 */
	private Long confirmationTimeoutSeconds = null;
	
	public SoftwareActivationArguments() {}
	
	public SoftwareActivationArguments(String fromSoftwareRelease, String toSoftwareRelease, Long confirmationTimeoutSeconds) throws Exception
	{
		this.currentSoftwareRelease = fromSoftwareRelease;
		// An empty string fails just like null. The from-release is checked before the to-release,
		// so its message wins when both are bad.
		if(this.currentSoftwareRelease == null || this.currentSoftwareRelease.length() == 0)
		{
			throw new Exception("The from software release must be provided.");
		}
		super.put(fromSoftwareReleaseKey, this.currentSoftwareRelease);
		
		this.nextSoftwareRelease = toSoftwareRelease;
		if(this.nextSoftwareRelease == null || this.nextSoftwareRelease.length() == 0)
		{
			throw new Exception("The to software release must be provided.");
		}
		super.put(toSoftwareReleaseKey, this.nextSoftwareRelease);
		
		this.confirmationTimeoutSeconds = confirmationTimeoutSeconds;
		// Stored without validation, so null, zero and negative values all reach the store
		// unchanged.
		super.put(confirmationTimeoutSecondsKey, this.confirmationTimeoutSeconds);
	}
	
	public String getFromSoftwareRelease()
	{
		return super.get(fromSoftwareReleaseKey, null);
	}
	
	public String getToSoftwareRelease()
	{
		return super.get(toSoftwareReleaseKey, null);
	}
	
	/**
	 * Returns a primitive long unboxed from the stored Long, or 0 when no timeout was given.
	 */
	public long getConfirmationTimeoutSeconds()
	{
		return super.get(confirmationTimeoutSecondsKey, 0L).longValue();
	}
}
