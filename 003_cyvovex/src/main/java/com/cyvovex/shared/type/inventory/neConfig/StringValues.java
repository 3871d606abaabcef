package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.Validate;

/**
 * This should only be used if there is a set of valid string values that this attribute should be able to contain
 * 
 *
 */
public class StringValues extends AttributeType implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String VALUES = "VALUES";

	public StringValues()
	{
		super(Type.STRING_VALUES);

		ArrayList<String> values = new ArrayList<String>();
		this.put(VALUES, values);
	}

	public String getDefaultValue()
	{
		return (String) this.get(DEFAULT);
	}

	public void setDefaultValue(String defaultValue)
	{
		this.put(DEFAULT, defaultValue);
	}

	/**
	 * This is used to get the set of values that this attribute can have
	 * 
	 * @return the list of values that this attribute can have
	 */
	public ArrayList<String> getValues()
	{
		return (ArrayList<String>) this.get(VALUES);
	}

	/**
	 * This is used to add a value to the list of values.
	 * 
	 * @param value
	 */
	public void addValue(String value)
	{
		ArrayList<String> values = (ArrayList<String>) this.get(VALUES);
		values.add(value);
	}

	@Override
	public void validateData(String id)
	{
		String defaultValue = this.getDefaultValue();
		ArrayList<String> values = this.getValues();

		if (defaultValue != null && values != null)
		{
			Validate.isTrue(values.contains(defaultValue), id + ": Default value \'" + defaultValue + "\' is invalid");
		}
	}
}
