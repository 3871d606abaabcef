package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * This should be used if this attribute type must be an integer value and must be within a specific range, and optional
 * increment. This type should be used if this attribute type must be within a specific range, but special values or
 * non-negative numbers must be available.</br> Here are the examples that can be encoded using this type:</br>
 * <ul>
 * <li>0 - 255 with an increment of 1</li>
 * <li>0 - 255 with an increment of 10</li>
 * <li>0 - 255 with an increment of 255. However, this increment does not make sense for range while it can be achieved
 * using the Bit Set type.</li>
 * <li>minus 48(microvolts) - 63(microvolts) with an increment of 10 (which goes from minus 50 to 60)</li>
 * </ul>
 * 
 *
 */
public class IntegerRange extends AttributeType implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String LOWERBOUND = "LOWERBOUND";
	public static final String UPPERBOUND = "UPPERBOUND";
	public static final String INCREMENT = "INCREMENT";

	public IntegerRange(Integer lower, Integer upper)
	{
		super(Type.INTEGER_RANGE);
		this.put(LOWERBOUND, lower);
		this.put(UPPERBOUND, upper);
	}

	/**
	 * This is used to get the minimum value of this range
	 * 
	 * @return the minimum value of this range
	 */
	public Integer getLowerBound()
	{
		return (Integer) this.get(LOWERBOUND);
	}

	/**
	 * This is used to get the maximum value of this range
	 * 
	 * @return the maximum value of this range
	 */
	public Integer getUpperBound()
	{
		return (Integer) this.get(UPPERBOUND);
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
	 * Get the increment of this range. If the attribute does not exist, it will return 1 as the default.
	 * 
	 * @return the increment value. The default increment is 1. This implies that increment attribute must be specified
	 *         if the true increment is expected.
	 */
	public Integer getIncrement()
	{
		Integer inc = (Integer) this.get(INCREMENT);

		if (inc == null)
		{
			// With no increment set, every integer in the range is allowed.
			return Integer.valueOf(1);
		}

		return inc;
	}

	public void setIncrement(Integer inc)
	{
		this.put(INCREMENT, inc);
	}

	@Override
	public void validateData(String id)
	{
		Integer lowerBound = this.getLowerBound();
		Integer upperBound = this.getUpperBound();
		Integer defaultValue = this.getDefaultValue();
		// getIncrement never returns null, so both increment checks below always run. With the
		// default step of 1 they always pass.
		Integer inc = this.getIncrement();

		if (defaultValue != null)
		{
			// Check to ensure that the default value is well within range
			Validate.isTrue(defaultValue >= lowerBound && upperBound >= defaultValue, id + ": Value " + defaultValue + " not within range [" + lowerBound + ", " + upperBound + "]");

			if (inc != null)
			{
				// Steps are counted from the lower bound. With range [-50, 60] and increment 10, a
				// default of 5 fails because 55 % 10 = 5, while 10 passes. The range check above
				// keeps the difference non-negative.
				Validate.isTrue((defaultValue - lowerBound) % inc == 0, id + ": Value " + defaultValue + " does not respect the increment " + inc);
			}
		}

		if (inc != null)
		{
			// The upper bound must be reachable from the lower one. For [-50, 60] with increment
			// 10, 110 % 10 = 0 passes.
			Validate.isTrue((upperBound - lowerBound) % inc == 0, id + ": Upper bound " + upperBound + " does not respect the increment " + inc);
		}
	}
}
