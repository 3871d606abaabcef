package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * This should be used if this attribute type must be a float value and must be within a specific range. This should be
 * used if this attribute type must be within a specific range.</br> Also, optional precision or increment should be
 * used.</br> Here are the examples that can be encoded using this type:</br>
 * <ul>
 * <li>0 - 5 with a precision of 1 decimal place</li>
 * <li>0 - 255 with an increment of 1</li>
 * <li>0 - 255 with an increment of 255. However, this increment does not make sense for range while it can be achieved
 * using the Bit Set type</li>
 * </ul>
 * 
 *
 */
public class FloatRange extends AttributeType implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String LOWERBOUND = "LOWERBOUND";
	public static final String UPPERBOUND = "UPPERBOUND";
	public static final String INCREMENT = "INCREMENT";
	public static final String PRECISION = "PRECISION";

	public FloatRange(Float lower, Float upper)
	{
		super(Type.FLOAT_RANGE);
		this.put(LOWERBOUND, lower);
		this.put(UPPERBOUND, upper);
	}

	/**
	 * This is used to get the minimum value of this range
	 * 
	 * @return the minimum value of this range
	 */
	public Float getLowerBound()
	{
		return (Float) this.get(LOWERBOUND);
	}

	/**
	 * This is used to get the maximum value of this range
	 * 
	 * @return the maximum value of this range
	 */
	public Float getUpperBound()
	{
		return (Float) this.get(UPPERBOUND);
	}

	public Float getDefaultValue()
	{
		return (Float) this.get(DEFAULT);
	}

	public void setDefaultValue(Float defaultValue)
	{
		this.put(DEFAULT, defaultValue);
	}

	/**
	 * Get the increment of this range
	 * 
	 * @return the increment value. The default increment is 0.01. This implies that increment attribute must be
	 *         specified if the true increment is expected.
	 */
	public Float getIncrement()
	{
		Float inc = (Float) this.get(INCREMENT);

		if (inc == null)
		{
			// With no increment set, the range behaves as if stepped by 0.01.
			return Float.valueOf(0.01f);
		}

		return inc;
	}

	public void setIncrement(Float inc)
	{
		this.put(INCREMENT, inc);
	}

	public Integer getPrecision()
	{
		return (Integer) this.get(PRECISION);
	}

	public void setPrecision(Integer precision)
	{
		this.put(PRECISION, precision);
	}

	@Override
	public void validateData(String id)
	{
		Float lowerBound = this.getLowerBound();
		Float upperBound = this.getUpperBound();
		Float defaultValue = this.getDefaultValue();
		Integer precision = this.getPrecision();
		// The raw INCREMENT entry is read instead of getIncrement, so the 0.01 fallback does not
		// count as a set increment in the exclusivity check.
		Float increment = (Float) this.get(INCREMENT);

		// Both ends of the range are inclusive. The bounds are unboxed here, so they must be
		// non-null whenever a default is set.
		if (defaultValue != null)
		{
			// Check to ensure that the default value is well within range
			Validate.isTrue(defaultValue >= lowerBound && upperBound >= defaultValue, id + ": Value " + defaultValue + " not within range [" + lowerBound + ", " + upperBound + "]");
		}

		// Precision and increment each fix the step, so at most one of them may be set.
		Validate.isTrue(precision == null || increment == null, id + ": Precision and increment are mutually exclusive");
	}
}
