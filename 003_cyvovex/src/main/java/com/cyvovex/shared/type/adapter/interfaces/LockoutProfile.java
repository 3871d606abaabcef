/*
 * Carries a named lockout policy whose active setting is the maximum number of failed attempts.
 * The other fields are deprecated and are set from caller input only by the six-argument
 * constructor. Every field is final and read through a getter. The custom-detail map is stored and
 * returned as the same reference that was passed in.
 */
package com.cyvovex.shared.type.adapter.interfaces;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class LockoutProfile implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;

	private final int maxFailedAttempts;

	@Deprecated
	private final int lengthOfLockout;
	@Deprecated
	private final int failureWindow;
	@Deprecated
	private final boolean requiresReconn;
	@Deprecated
	private final Map<String, String> customDetails;

	public LockoutProfile(final String name, final int maxFailedAttempts) {
		this.name = name;

		this.maxFailedAttempts = maxFailedAttempts;

		// This constructor fills the deprecated fields with -1, -1, true and null, and the
		// deprecated getters then return those values.
		this.lengthOfLockout = -1;
		this.failureWindow = -1;
		this.requiresReconn = true;
		this.customDetails = null;
	}

	@Deprecated
	public LockoutProfile(final String name, final int maxFailedAttempts, final int lengthOfLockout,
			final int failureWindow, final boolean requiresReconn, final Map<String, String> customDetails) {
		this.name = name;

		this.maxFailedAttempts = maxFailedAttempts;

		this.lengthOfLockout = lengthOfLockout;
		this.failureWindow = failureWindow;
		this.requiresReconn = requiresReconn;
		this.customDetails = customDetails;
	}

	public String getName() {
		return name;
	}

	public int getMaxFailedAttempts() {
		return maxFailedAttempts;
	}

	@Deprecated
	public int getLengthOfLockout() {
		return lengthOfLockout;
	}

	@Deprecated
	public int getFailureWindow() {
		return failureWindow;
	}

	@Deprecated
	public boolean getRequiresReconn() {
		return requiresReconn;
	}

	@Deprecated
	public Map<String, String> getCustomDetails() {
		return customDetails;
	}

	@Deprecated
	public Set<String> getCustomDetailNames() {
		// This calls straight into the map, so on a profile built with the two-argument
		// constructor, where the map is null, it throws NullPointerException, and so does
		// getCustomDetailValue.
		return customDetails.keySet();
	}

	@Deprecated
	public String getCustomDetailValue(final String key) {
		return customDetails.get(key);
	}
}
