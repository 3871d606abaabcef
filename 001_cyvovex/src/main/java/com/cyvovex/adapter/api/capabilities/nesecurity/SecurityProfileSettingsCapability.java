/*
 * Holds the security profile settings an adapter defines and checks them as a set. Settings are
 * added one by one and read back as a copied list typed by the base interface. validateData walks
 * that list once and stops at the first problem. It uses checkType and checkBounds to report each
 * problem as an InvalidDataException that names the setting.
 */
package com.cyvovex.adapter.api.capabilities.nesecurity;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The security profile settings an account database offers for its account templates and
 * accounts, in the order they were added.
 */
public class SecurityProfileSettingsCapability extends AdapterCapability {

	private static final long serialVersionUID = 1L;

	public static final String CAPABILITY_NAME = "SecurityProfileSettingsCapability";

	protected static final String SECURITY_PROFILE_SETTINGS = "securityProfileSettings";

	public SecurityProfileSettingsCapability() {
		super();
		// Stores an empty list at construction, so add and get have a list under the key from the
		// first call on.
		put(SECURITY_PROFILE_SETTINGS, new ArrayList<SecurityProfileAdapterSetting>());
	}

	/**
	 * @throws IllegalArgumentException if setting is null
	 */
	public void addSecurityProfileSetting(SecurityProfileAdapterSetting setting) {
		Validate.notNull(setting, "setting is null");
		List<SecurityProfileAdapterSetting> settings = get(SECURITY_PROFILE_SETTINGS);
		settings.add(setting);
	}

	/**
	 * @return the settings added so far; the list is a copy
	 */
	public List<SecurityProfileAdapterSettingBase> getSecurityProfileAdapterSettingList() {
		List<SecurityProfileAdapterSetting> settings = get(SECURITY_PROFILE_SETTINGS);
		// Copying into a list typed by the base interface keeps callers from adding to the stored
		// list through the result.
		return new ArrayList<SecurityProfileAdapterSettingBase>(settings);
	}

	@Override
	public String getCapabilityName() {
		return CAPABILITY_NAME;
	}

	/**
	 * @throws InvalidDataException when two settings share a name; a value, default or bound does
	 *             not match the setting type; a mandatory setting has no value; or, for INTEGER,
	 *             FLOAT and DATE settings, the minimum exceeds the maximum or the default lies
	 *             outside them
	 */
	@Override
	public void validateData() throws InvalidDataException {
		Set<String> names = new HashSet<String>();
		for (SecurityProfileAdapterSettingBase setting : getSecurityProfileAdapterSettingList()) {
			String name = setting.getSetting_name();
			// Names are checked before anything else, so a duplicate fails even when its type is
			// unknown; the first of two equal names passes and the second throws.
			if (!names.add(name)) {
				throw new InvalidDataException("Security profile setting " + name + " is defined twice");
			}
			SecurityProfileSettingBase.SettingTypes type;
			// Enum.valueOf throws IllegalArgumentException for an unknown name and
			// NullPointerException for null; both are caught here and reported as an unknown type.
			try {
				type = SecurityProfileSettingBase.SettingTypes.valueOf(setting.getType());
			} catch (RuntimeException e) {
				throw new InvalidDataException("Security profile setting " + name + " has the unknown type " + setting.getType());
			}
			if (setting.getValue() == null) {
				// A null mandatory flag counts as not mandatory, and a null value on an optional
				// setting skips the type check.
				if (Boolean.TRUE.equals(setting.getMandatory())) {
					throw new InvalidDataException("Mandatory security profile setting " + name + " has no value");
				}
			} else {
				checkType(name, "value", setting.getValue(), type);
			}
			// Unlike the value and the bounds, the default is passed to checkType even when it is
			// null.
			checkType(name, "default value", setting.getDefaultValue(), type);
			if (setting.getMinValue() != null) {
				checkType(name, "minimum", setting.getMinValue(), type);
			}
			if (setting.getMaxValue() != null) {
				checkType(name, "maximum", setting.getMaxValue(), type);
			}
			if (type == SecurityProfileSettingBase.SettingTypes.INTEGER || type == SecurityProfileSettingBase.SettingTypes.FLOAT
					|| type == SecurityProfileSettingBase.SettingTypes.DATE) {
				checkBounds(name, setting);
			}
		}
	}

	/**
	 * Wraps the message of validateValue's InvalidParameterException, so a bad minimum on setting
	 * x reads "Security profile setting x: minimum " followed by that message; since this method
	 * declares no checked exception, InvalidDataException must be unchecked.
	 */
	private static void checkType(String name, String what, Object value, SecurityProfileSettingBase.SettingTypes type) {
		try {
			SecurityProfileAdapterSetting.validateValue(value, type);
		} catch (InvalidParameterException e) {
			throw new InvalidDataException("Security profile setting " + name + ": " + what + " " + e.getMessage());
		}
	}

	/**
	 * The raw casts throw ClassCastException if a bound is not Comparable. Example: min 1, max 10,
	 * default 0 passes the first test, then 1.compareTo(0) > 0 reports the default as below the
	 * minimum.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void checkBounds(String name, SecurityProfileAdapterSettingBase setting) {
		Comparable min = (Comparable) setting.getMinValue();
		Comparable max = (Comparable) setting.getMaxValue();
		Object defaultValue = setting.getDefaultValue();
		if (min != null && max != null && min.compareTo(max) > 0) {
			throw new InvalidDataException("Security profile setting " + name + ": minimum " + min + " exceeds maximum " + max);
		}
		if (min != null && min.compareTo(defaultValue) > 0) {
			throw new InvalidDataException("Security profile setting " + name + ": default value " + defaultValue + " is below minimum " + min);
		}
		if (max != null && max.compareTo(defaultValue) < 0) {
			throw new InvalidDataException("Security profile setting " + name + ": default value " + defaultValue + " is above maximum " + max);
		}
	}
}
