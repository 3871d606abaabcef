package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * This should be used if this attribute is a free-form string, optionally limited to a maximum length
 * 
 *
 */
public class SimpleString extends AttributeType implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String LENGTH = "LENGTH";

	/**
	 * A string of any length
	 */
	public SimpleString()
	{
		super(Type.SIMPLE_STRING);
	}

	/**
	 * @param length
	 *            the maximum length of the string; null for no limit
	 */
	public SimpleString(Integer length)
	{
		super(Type.SIMPLE_STRING);
		this.put(LENGTH, length);
	}

	/**
	 * This is used to get the maximum length of this string
	 * 
	 * @return the maximum length, or null if the length is not limited
	 */
	public Integer getLength()
	{
		return (Integer) this.get(LENGTH);
	}

	public String getDefaultValue()
	{
		return (String) this.get(DEFAULT);
	}

	public void setDefaultValue(String defaultValue)
	{
		this.put(DEFAULT, defaultValue);
	}

	@Override
	public void validateData(String id)
	{
		Integer length = this.getLength();
		String defaultValue = this.getDefaultValue();

		if (length != null)
		{
			Validate.isTrue(length > 0, id + ": Length " + length + " must be greater than zero");

			if (defaultValue != null)
			{
				Validate.isTrue(defaultValue.length() <= length, id + ": Default value \'" + defaultValue + "\' is longer than " + length);
			}
		}
	}
}
