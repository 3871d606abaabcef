package com.cyvovex.oss.shared.util;

import java.io.Serializable;

/**
 * One property to set on a JMS message: a name and a value. The value must be of a type JMS
 * message properties allow (String, Boolean, Byte, Short, Integer, Long, Float or Double).
 */
public final class JMSMessageProperty
	implements Serializable
{
	private static final long serialVersionUID = -5240315937217407641L;

	private final String _name;
	private final Serializable _value;

	/**
	 * @throws IllegalArgumentException if name is null
	 */
	public JMSMessageProperty(String name, Serializable value)
	{
		if (name == null)
			throw new IllegalArgumentException("Argument 'name' is null");
		_name = name;
		_value = value;
	}

	public String getName()
	{
		return _name;
	}

	public Serializable getValue()
	{
		return _value;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof JMSMessageProperty))
			return false;
		JMSMessageProperty other = (JMSMessageProperty)obj;
		return _name.equals(other._name)
			&& ((_value == null) ? (other._value == null) : _value.equals(other._value));
	}

	public int hashCode()
	{
		return _name.hashCode() * 31 + ((_value == null) ? 0 : _value.hashCode());
	}

	public String toString()
	{
		return _name + "=" + _value;
	}
}
