package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;

/**
 * This class is used as a base class for dealing with the types of attributes of a certain NE type
 * 
 *
 */
public abstract class AttributeType extends AttributeData implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String TYPE = "TYPE";
	public static final String DEFAULT = "DEFAULT";

	public enum Type
	{
		/**
		 * string, may have a max length, defined using SimpleString
		 */
		SIMPLE_STRING,
		/**
		 * string, may have any possible values from a specified set, defined using StringValues
		 */
		STRING_VALUES,
		/**
		 * integer defined using SimpleInteger
		 */
		SIMPLE_INTEGER,
		/**
		 * float defined using SimpleFloat
		 */
		SIMPLE_FLOAT,
		/**
		 * integer, may have any possible values from a specified set defined using IntegerValues
		 */
		INTEGER_VALUES,
		/**
		 * integer, must be within specified bounds defined using IntegerRange
		 */
		INTEGER_RANGE,
		/**
		 * float, must be within specified bounds
		 */
		FLOAT_RANGE,
		/**
		 * bit set, where the order is important defined using SimpleBitSet
		 */
		BIT_SET,
		/**
		 * boolean, defined using SimpleBoolean
		 */
		SIMPLE_BOOLEAN;
	}

	/**
	 * Package-private, so only types in this package can exist. Each subclass passes its own Type,
	 * which is stored under TYPE.
	 */
	AttributeType(Type type)
	{
		this.put(TYPE, type);
	}

	/**
	 * This is used to get the type of this attribute
	 * 
	 * @return the type of this attribute
	 */
	public Type getType()
	{
		return (Type) this.get(TYPE);
	}

	public String getDefaultValueAsString()
	{
		Object returnObj = this.get(DEFAULT);
		// String.valueOf gives the four-character string "null" when no default is stored, never a
		// null reference. Otherwise it gives the value's toString, for example "5" for Integer 5.
		return String.valueOf(returnObj);
	}
	
	public abstract void validateData(String id);
}
