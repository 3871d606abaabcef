package com.cyvovex.adapter.api.capabilities.nesecurity;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;

import javafx.util.Pair;

/**
 * SecurityProfileAdapterSetting is used to create and get account template or account instance settings
 * settings are created by the equipment adapter project
 * Only SecurityProfileAdapterSettingBase type can be returned to the test systems
 */
public class SecurityProfileAdapterSetting implements SecurityProfileAdapterSettingBase, Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Derived from SettingClassEnum in the constructor. It is only read by toString.
	 */
	Class<?> clazz;
	/**
     * <div class="EN-US">name of the setting</div>
     */
	String setting_name;
	/**
     * <div class="EN-US">name of the setting to display in test systems UI</div>
     */
	String display_name;
	/**
     * <div class="EN-US">value of  the setting</div>
     */
	Object value = null;
	/**
     * <div class="EN-US">defaultValue of  the setting</div>
     * <div class="FR-FR">The default value allows not to have to enter a value in the test system UI</div>
     */
	Object defaultValue = null;
	/**
     * <div class="EN-US">minValue of  the setting, if null, then there is no minValue</div>
     * <div class="FR-FR">For numerical values, the minValue and maxValue allow to control the authorized values from the test system UI</div>
     */
	Object minValue = null;
	/**
	 * <div class="EN-US">maxValue of  the setting, if null, then there is no maxValue</div>
     * <div class="FR-FR">For numerical values, the minValue and maxValue allow to control the authorized values from the test system UI</div>
     */
	Object maxValue = null;
	/**
     * <div class="EN-US">indicate if a setting list is displayed into a list with checkboxes</div>
     * <div class="FR-FR">for Setting List only. Then the test systems display a checkbox list allowing to select single or multiple values </div>
     */
	Boolean multiselect = false;
	/**
     * <div class="EN-US">tootip of  the setting</div>
     * <div class="FR-FR">The tooltip explain the objective of the setting, how to fill the value, the authorized range of value ... in test systems UI</div>
     */
	String tooltip = "";
	/**
     * <div class="EN-US">indicate if the setting value must have a value</div>
     * <div class="FR-FR"> the test systems UI enable the field with a red border if mandtory is true and if no value has been entered</div>
     */
	Boolean mandatory = true;
	SecurityProfileSettingBase.SettingTypes SettingClassEnum;
	String type;
	
	/**
	 * create an instance of a SecurityProfileAdapterSetting
	 * @param SettingName name of the setting
	 * @param displayName name of the setting to display in test systems UI
	 * @param settingClassEnum type of the setting, available types can be found into the enum SecurityProfileSettingBase.SettingTypes; STRING, INTEGER, BOOLEAN, FLOAT, INT_RANGE, DATE, STRING_LIST , STRING_MAP
	 * @param defaultValue defaultValue of  the setting. The default value allows not to have to enter a value in the test system UI
	 * @param minValue minValue of  the setting, if null, then there is no minValue. For numerical values, the minValue and maxValue allow to control the authorized values from the test system UI
	 * @param maxValue maxValue of  the setting, if null, then there is no maxValue. For numerical values, the minValue and maxValue allow to control the authorized values from the test system UI
	 * @param multiselect indicate if a setting list is displayed into a list with checkboxes;  Then the test systems display a checkbox list allowing to select single or multiple values
	 * @param tooltip tooltip of  the setting. The tooltip explain the objective of the setting, how to fill the value, the authorized range of value ... in test systems UI
	 * @param mandatory mandatory indicate if the setting value must have a value;  the test systems UI enable the field with a red border if mandtory is true and if no value has been entered
	 * @return the SecurityProfileAdapterSetting created
	 */
	public static SecurityProfileAdapterSetting createSetting(String SettingName,
			String displayName,
			SecurityProfileSettingBase.SettingTypes settingClassEnum,
			Object defaultValue, 
			Object minValue,
			Object maxValue,
			Boolean multiselect,
			String tooltip,
			Boolean mandatory) {
		// defaultValue must be non-null because it also becomes the initial value, and
		// validateValue rejects null.
		if (SettingName == null || settingClassEnum == null || displayName == null || defaultValue == null)
			throw new InvalidParameterException("SettingName, displayName, settingClassEnum and defaultValue can't be null");
		// The constructor must set SettingClassEnum before any setter below runs, since every
		// validation checks against it.
		SecurityProfileAdapterSetting setting = new SecurityProfileAdapterSetting(SettingName, settingClassEnum);

		setting.display_name = displayName;
		// Validate the default first, then copy it into value. A mismatched default therefore
		// fails before any other field is set.
		setting.setDefaultValue(defaultValue);
		setting.setValue(defaultValue);
		// A null min or max means that bound is absent. A non-null bound must have the same type
		// as the value.
		setting.setMinValue(minValue);
		setting.setMaxValue(maxValue);
		// A null multiselect, tooltip or mandatory keeps the field's initial value: false, "" and
		// true respectively.
		setting.setMultiselect(multiselect);
		setting.setTooltip(tooltip);
		setting.setMandatory(mandatory);
		
		return setting;
	}

		/**
		 * Leaves SettingClassEnum null. After this, setValue throws and toString fails until the
		 * fields are set elsewhere.
		 */
		SecurityProfileAdapterSetting() {
	}
		
	SecurityProfileAdapterSetting(String SettingName, SecurityProfileSettingBase.SettingTypes SettingClassEnum) {
		this.setting_name = SettingName;
		this.SettingClassEnum = SettingClassEnum;
		this.clazz = SettingClassEnum.getType();
		type = SettingClassEnum.getTypeName();
		this.SettingClassEnum = SettingClassEnum;
	}

	@Override
	public String getSetting_name() {
		return setting_name;
	}
	
	@Override
	public String getDisplay_name() {
		return display_name;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public Object getValue() {
		return value;
	}

	/**
	 * On a null or mistyped value this throws and the current value stays unchanged.
	 */
	public void setValue(Object value) throws InvalidParameterException {
		this.value = SecurityProfileAdapterSetting.validateValue(value, SettingClassEnum);
	}

	@Override
	public Boolean getMultiselect() {
		return multiselect;
	}

	public void setMultiselect( Boolean multiselect) {
		if (multiselect != null)
			this.multiselect = multiselect;
	}
	
	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}

	private void setDefaultValue(Object value) throws InvalidParameterException {
		this.defaultValue = SecurityProfileAdapterSetting.validateValue(value, SettingClassEnum);
	}
	
	@Override
	public Object getMinValue() {
		return minValue;
	}

	private void setMinValue(Object value) throws InvalidParameterException {
		if (value == null) {
			this.minValue = null;
			return;
		}
		this.minValue = SecurityProfileAdapterSetting.validateValue(value, SettingClassEnum);
	}
	
	@Override
	public Object getMaxValue() {
		return maxValue;
	}

	private void setMaxValue(Object value) throws InvalidParameterException {
		if (value == null) {
			this.maxValue = null;
			return;
		}
		this.maxValue = SecurityProfileAdapterSetting.validateValue(value, SettingClassEnum);
	}

	@Override
	public String getTooltip() {
		return tooltip;
	}
	private void setTooltip( String tooltip) {
		if (tooltip != null)
			this.tooltip = tooltip;
	}

	@Override
	public Boolean getMandatory() {
		return mandatory;
	}
	private void setMandatory( Boolean mandatory) {
		if (mandatory != null)
			this.mandatory = mandatory;
	}

	/**
	 * check if the value and its parameterized type matches the SettingTypes
	 * @param value value to check
	 * @param SettingClassEnum type of the setting
	 * @return the value passed in parameter
	 * @throws InvalidParameterException
	 */
	public static Object validateValue(Object value, SecurityProfileSettingBase.SettingTypes SettingClassEnum) throws InvalidParameterException {
		if (value == null) {
			throw new InvalidParameterException("value can't be null");
		}
		
		if(SettingClassEnum == null) {
			throw new InvalidParameterException("SettingClassEnum can't be null");
		}

		Class<?> clazz = SettingClassEnum.getType();
		try {
			// isInstance accepts subclasses and implementations, so ArrayList passes for List.
			// Boxed numbers must still match exactly: a Long fails for INTEGER.
			if (!Class.forName(clazz.getName()).isInstance(value)) {
				throw new InvalidParameterException("the argument " + value.getClass() + " doesn't match the setting value " + clazz);
			}
		} catch (ClassNotFoundException e) {
			throw new InvalidParameterException("the setting class " + clazz + " is unknown");
		}

		// check generic types
		Map.Entry<?, ?> entry;
		// Element types are checked only for classes that declare type parameters, such as Pair,
		// HashMap or the list from Arrays.asList. Plain types like Integer skip this block.
		if (value.getClass().getTypeParameters().length != 0) {
			if (value.getClass() == Pair.class || Pair.class.isInstance(value)) {
				// Compares exact runtime classes, so a subclass of the declared element type is
				// rejected. A null key or value throws NullPointerException.
				if (SettingClassEnum.getgenericType1() != ((Pair<Integer, Integer>)value).getKey().getClass()
						|| SettingClassEnum.getgenericType2() != ((Pair<Integer, Integer>)value).getValue().getClass()) {
					throw new InvalidParameterException("the argument Pair<" + ((Pair<Integer, Integer>)value).getKey().getClass() + "," + 
															((Pair<Integer, Integer>)value).getValue().getClass() + 
														"> doesn't match the setting class Pair<" + SettingClassEnum.getgenericType1() + 
														"," + SettingClassEnum.getgenericType2() + ">");
				}
			}
			if (value.getClass() == Map.class || Map.class.isInstance(value)) {
				// Only the first entry in iteration order is checked, and an empty map always
				// passes. entry is assigned inside the condition, so the message can use it only
				// when the map is non-empty.
				if (!((Map<?,?>)value).isEmpty() && (SettingClassEnum.getgenericType1() != (entry = ((Map<?,?>)value).entrySet().iterator().next()).getKey().getClass()
						|| SettingClassEnum.getgenericType2() != entry.getValue().getClass())) {
					throw new InvalidParameterException("the argument Map<" + entry.getKey().getClass() + 
														"," + entry.getValue().getClass() + 
														"> doesn't match the setting class Map<" + SettingClassEnum.getgenericType1() + 
														"," + SettingClassEnum.getgenericType2() + ">");
				}
			}
			if (value.getClass() == List.class || List.class.isInstance(value)) {
				// Only the first element is checked. Example: [1, 2, 3] fails because Integer is
				// not String, while an empty list passes.
				if (!((List<?>)value).isEmpty() && SettingClassEnum.getgenericType1() != ((List<?>)value).iterator().next().getClass()) {
					throw new InvalidParameterException("the argument List<" + ((List<?>)value).iterator().next().getClass() + 
													  "> doesn't match the setting class List<" + SettingClassEnum.getgenericType1() + ">");
				}
			}
		}
		return value;
	}

	@Override
	public String toString() {
		// SettingClassEnum must be non-null here; otherwise this throws NullPointerException.
		return "SecurityProfileAdapterSetting"+ " type: " + SettingClassEnum.getTypeName() + " - "
				+ "setting_name: " + this.setting_name +" - "
				+ "display_name: " + this.display_name +" - "
				+ "value class: " + this.clazz + " - "
				+ "defaultValue: " + this.defaultValue + " - "
				+ "minValue: " + this.minValue+ " - "
				+ "maxValue " + this.maxValue+ " - "
				+ "multiselect: " + this.multiselect+ " - "
				+ "tooltip: " + this.tooltip+ " - "
				+ "mandatory: " + this.mandatory;
	}
}
