package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

import org.apache.commons.lang.Validate;

/**
 * This should be used if this attribute type must be an integer value and must be within a specialized form.</br> This
 * type should be used if this attribute type must be within a specific range, but special values or non-negative
 * numbers must be available.</br> Here are the examples that can be encoded using this type:
 * <ul>
 * <li>status represented by combination of various bit values, such as those associated with OSPF, ISIS, etc</li>
 * </ul>
 * 
 *
 */
public class SimpleBitSet extends AttributeType implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String BIT_DESC = "BIT_DESC";

	public SimpleBitSet()
	{
		super(Type.BIT_SET);

		// TreeMap keeps bit positions in ascending order for getBitDescList callers.
		TreeMap<Integer, String> bitDesc = new TreeMap<Integer, String>();
		this.put(BIT_DESC, bitDesc);
	}

	/**
	 * @param map
	 *            the mapping between bit position and their corresponding status, such as true or false
	 * @return the encoded value with the bits set whose status is true
	 */
	public Integer encode(HashMap<Integer, Boolean> map)
	{
		// Example: {0: true, 1: false, 3: true} gives 1 | 8 = 9. A null status throws when
		// unboxed. Java uses only the low five bits of a shift count, so position 32 would set bit
		// 0.
		Integer value = 0;

		for (Integer pos : map.keySet())
		{
			Boolean bitSet = map.get(pos);

			if (bitSet)
			{
				value = value | (1 << pos);
			}
		}

		return value;
	}

	/**
	 * @param value
	 *            the value to be decoded
	 * @return the decoded value, mapping each described bit position to its status
	 */
	public HashMap<Integer, Boolean> decode(Integer value)
	{
		HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
		TreeMap<Integer, String> bitDescList = this.getBitDescList();
		Integer pos = 0;

		// Every described position starts as false, and positions without a description are never
		// reported. Example: described positions {0, 2} and value 7 give {0: true, 2: true}.
		for (Integer key : bitDescList.keySet())
		{
			map.put(key, false);
		}

		while (value != 0)
		{
			if (bitDescList.get(pos) != null)
			{

				if ((value & 1) != 0)
				{
					map.put(Integer.valueOf(pos), true);
				}
			}

			// The unsigned shift lets a negative value reach zero after at most 32 steps.
			value = value >>> 1;
			pos++;
		}

		return map;
	}

	public Integer getDefaultValue()
	{
		return (Integer) this.get(DEFAULT);
	}

	public Boolean getBitDefaultValue(Integer pos)
	{
		// A default must be set before this is called. Example: default 5 (binary 101) at position
		// 2 gives (5 >> 2) & 1 = 1, so true.
		Integer defaultValue = this.getDefaultValue();
		Integer val = (defaultValue >> pos) & 1;

		if (val == 1)
		{
			return true;
		}

		return false;
	}

	public void setDefaultValue(Integer defaultValue)
	{
		this.put(DEFAULT, defaultValue);
	}

	/**
	 * This is used to obtain the descriptions of the bits, keyed by bit position
	 * 
	 * @return the map of bit positions to their descriptions
	 */
	public TreeMap<Integer, String> getBitDescList()
	{
		return (TreeMap<Integer, String>) this.get(BIT_DESC);
	}

	public String getBitDesc(Integer pos)
	{
		TreeMap<Integer, String> bitDescList = (TreeMap<Integer, String>) this.get(BIT_DESC);
		return bitDescList.get(pos);
	}

	/**
	 * This is used to define the name of a bit at a given position.
	 * 
	 * @param pos
	 * @param name
	 */
	public void setBitDesc(Integer pos, String name)
	{
		TreeMap<Integer, String> bitDesc = this.getBitDescList();
		bitDesc.put(pos, name);
	}

	@Override
	public void validateData(String id)
	{
		// Invalidate bit position larger than 31
		TreeMap<Integer, String> desc = this.getBitDescList();

		// The encoded value is a 32-bit int, so positions 0 to 31 are the only ones encode and
		// decode can address.
		for (Integer pos : desc.keySet())
		{
			Validate.isTrue(pos <= 31, id + ": bit position " + pos + " is larger than 31");
		}
	}
}
