package com.cyvovex.adapter.api.capabilities.nesecurity;

/**
 * A security profile setting as an adapter defines it: besides its name, type and value, the
 * default, bounds, tooltip and whether a value is mandatory, which the test systems UI uses.
 */
public interface SecurityProfileAdapterSettingBase extends SecurityProfileSettingBase {

	/**
	 * get the default value of the setting; same type as the value
	 */
	Object getDefaultValue();

	/**
	 * get the minimum value of the setting, or null when there is none
	 */
	Object getMinValue();

	/**
	 * get the maximum value of the setting, or null when there is none
	 */
	Object getMaxValue();

	/**
	 * get the tooltip of the setting
	 */
	String getTooltip();

	/**
	 * get the indication if the setting must have a value
	 */
	Boolean getMandatory();
}
