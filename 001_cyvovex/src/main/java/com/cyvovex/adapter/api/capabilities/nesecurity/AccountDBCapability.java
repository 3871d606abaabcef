package com.cyvovex.adapter.api.capabilities.nesecurity;

import com.cyvovex.adapter.api.InvalidDataException;

/**
 * A credential database holding user accounts, with the security profile settings its accounts
 * can be given.
 */
public class AccountDBCapability extends CredentialDBCapability {

	private static final long serialVersionUID = 1L;

	public static final String CAPABILITY_NAME = "AccountDBCapability";

	protected static final String SECURITY_PROFILE_SETTINGS_CAPABILITY = "securityProfileSettingsCapability";

	public AccountDBCapability() {
		super();
	}

	/**
	 * Keeps the settings capability itself, so settings added to it later belong to this
	 * database as well.
	 */
	public void setSecurityProfileSettingsCapability(SecurityProfileSettingsCapability securityProfileSettingsCapability) {
		putNestedAdapterData(SECURITY_PROFILE_SETTINGS_CAPABILITY, securityProfileSettingsCapability);
	}

	@Override
	public String getCapabilityName() {
		return CAPABILITY_NAME;
	}

	/**
	 * Adds the rules of the security profile settings, when there are any, to those of a
	 * credential database.
	 */
	@Override
	public void validateData() throws InvalidDataException {
		super.validateData();
		SecurityProfileSettingsCapability settings = getNestedAdapterData(SECURITY_PROFILE_SETTINGS_CAPABILITY);
		if (settings != null) {
			settings.validateData();
		}
	}
}
