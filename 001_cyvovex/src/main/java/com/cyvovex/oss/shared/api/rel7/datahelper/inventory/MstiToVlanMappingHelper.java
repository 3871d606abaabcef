package com.cyvovex.oss.shared.api.rel7.datahelper.inventory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * This class is a helper class to prepare MSTI to VLAN mapping.
 *
 */
public class MstiToVlanMappingHelper {

	protected static final String MAPPING_SEPARATOR = ";";
	protected static final String RANGE_SEPARATOR = ",";

	/*
	 * All VLAN are mapped to MSTI 0.
	 */
	public static final String A_MSTI_TO_ALL_VLAN_RANGE = "0=1-4095;";

	/**
	 * A TreeMap keeps MSTI ids in ascending order. toString and getMstiIdSet follow that order.
	 */
	private Map<Integer, String> msti2vlanMap = new TreeMap<Integer, String>();

	public MstiToVlanMappingHelper() {
	}

	// Parses a string of the form "msti=vlan[-vlan][,...];..."
	public MstiToVlanMappingHelper(String formattedMstitoVlanMapping) throws IllegalArgumentException {
		// Example: "0=1-10,20;1=30;" gives MSTI 0 -> "1-10,20" and MSTI 1 -> "30". A trailing ";"
		// is fine because split drops trailing empty parts. An empty middle segment or a part
		// without "=" throws.
		if (formattedMstitoVlanMapping == null) {
			throw new IllegalArgumentException("Null parameter found.");
		}
		if (formattedMstitoVlanMapping.length() == 0) {
			throw new IllegalArgumentException("Empty string parameter found.");
		}

		String[] per_msti_str = formattedMstitoVlanMapping.split(MAPPING_SEPARATOR);
		for (int i = 0; i < per_msti_str.length; i++) {
			String[] mstitovlan = per_msti_str[i].split("=");
			if (mstitovlan.length != 2) {
				throw new IllegalArgumentException("MstiId is not found in a string.");
			}
			// A non-numeric id or VLAN throws NumberFormatException, which is an
			// IllegalArgumentException.
			Integer mstiId = new Integer(mstitovlan[0]);
			String vlanRange = mstitovlan[1];
			String[] per_vlan_range = vlanRange.split(RANGE_SEPARATOR);
			for (int j = 0; j < per_vlan_range.length; j++) {
				String tmp = per_vlan_range[j];
				if (tmp.indexOf("-") == -1) {
					Integer anInt = new Integer(tmp);
					addMSTItoVLANMapping(mstiId, anInt, anInt);
				} else {
					// "5-" splits to one part and throws.
					String[] range = tmp.split("-");
					if (range.length != 2) {
						throw new IllegalArgumentException("VLAN range is not found in a string.");
					}
					Integer min = new Integer(range[0]);
					Integer max = new Integer(range[1]);
					addMSTItoVLANMapping(mstiId, min, max);
				}
			}
		}
	}

	/**
	 * Reversed bounds are swapped, so (0, 9, 3) stores "3-9". Repeated calls append without
	 * merging or dedup. For example, (0,1,1) then (0,5,9) gives "1,5-9".
	 */
	public void addMSTItoVLANMapping(int mstiId, int minValue, int maxValue) {

		// A range is written as "low-high"; a single VLAN is written alone.
		StringBuffer sb = new StringBuffer();
		if (minValue == maxValue) {
			sb.append(minValue);
		} else if (maxValue < minValue) {
			sb.append(maxValue + "-" + minValue);
		} else {
			sb.append(minValue + "-" + maxValue);
		}

		Integer key = new Integer(mstiId);
		String value = msti2vlanMap.get(key);

		if (value == null) {
			// Not found...
			msti2vlanMap.put(key, sb.toString());
		} else {
			// Add VLAN mapping with ",".
			// No need to check that the another mapping of the same range is already exist on the same MSTI.
			if (value.length() > 0) {
				// Use ',' for separation.
				sb.insert(0, RANGE_SEPARATOR);
			}
			msti2vlanMap.put(key, value + sb.toString());
		}
	}

	/**
	 * This is a live view of the map's keys, not a copy.
	 */
	public Set<Integer> getMstiIdSet() {
		return msti2vlanMap.keySet();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		Iterator<Map.Entry<Integer, String>> it = msti2vlanMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, String> entry = it.next();
			// Entry.toString yields "id=ranges", so the output, such as "0=1-10;", has the same
			// format the parsing constructor accepts.
			sb.append(entry.toString() + MAPPING_SEPARATOR);
		}
		return sb.toString();
	}

	/**
	 * Returns an empty string for an unknown MSTI.
	 */
	public String toString(int mstiId) {
		StringBuffer sb = new StringBuffer();
		Integer key = new Integer(mstiId);
		String value = msti2vlanMap.get(key);
		if (value != null) {
			sb.append(value);
		}
		return sb.toString();
	}

	/**
	 * Truncate each mapping string in the msti2vlanMap at the last range
	 * separator before maxSize.
	 * 
	 * @param maxSize
	 */
	public void truncate(int maxSize) {
		// Replacing the value of an existing key while iterating the keys is not a structural
		// change, so the iterator stays valid.
		Iterator<Integer> it = msti2vlanMap.keySet().iterator();
		while (it.hasNext()) {
			Integer key = it.next();
			String mappings = msti2vlanMap.get(key);
			// A string exactly maxSize long is also cut. Example: "1-10,20-30,40" with maxSize 8
			// finds "," at index 4 and becomes "1-10".
			if (mappings.length() >= maxSize) {
				// Find the last RANGE_SEPARATOR within the limit.
				int lastIdx = mappings.lastIndexOf(RANGE_SEPARATOR, maxSize - 1);
				// With no "," in range, or only one at index 0, the string is left whole and may
				// still exceed maxSize.
				if (lastIdx > 0) {
					msti2vlanMap.put(key, mappings.substring(0, lastIdx));
				}
			}
		}
	}

}
