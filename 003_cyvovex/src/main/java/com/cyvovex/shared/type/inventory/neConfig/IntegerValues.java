package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.Validate;

/**
 * This should only be used if there is a set of valid values that this attribute should be able to contain (note that a
 * sparse set of valid values means that IntegerRange cannot be used)
 * 
 *
 */
public class IntegerValues extends AttributeType implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String VALUES = "VALUES";

	public IntegerValues()
	{
		super(Type.INTEGER_VALUES);

		// The list starts empty so that addValue never sees null.
		ArrayList<Integer> values = new ArrayList<Integer>();
		this.put(VALUES, values);
	}

	public Integer getDefaultValue()
	{
		return (Integer) this.get(DEFAULT);
	}

	public void setDefaultValue(Integer defaultValue)
	{
		this.put(DEFAULT, defaultValue);
	}

	/**
	 * This is used to get the set of values that this attribute can have
	 * 
	 * @return the list of values that this attribute can have
	 */
	public ArrayList<Integer> getValues()
	{
		return (ArrayList<Integer>) this.get(VALUES);
	}

	/**
	 * This is used to add a value to the list of values.
	 * 
	 * @param value
	 */
	public void addValue(Integer value)
	{
		ArrayList<Integer> values = (ArrayList<Integer>) this.get(VALUES);
		values.add(value);
	}

	@Override
	public void validateData(String id)
	{
		Integer defaultValue = this.getDefaultValue();
		ArrayList<Integer> values = this.getValues();

		if (defaultValue != null && values != null)
		{
			// contains compares with equals, so Integers match by value. If a default is set while
			// the list is still empty, validation fails.
			Validate.isTrue(values.contains(defaultValue), id + ": Default value " + defaultValue + " is invalid");
		}
	}
}
