/*
 * Converts between a list of member ids and a single comma-joined string, in both directions.
 */
package com.cyvovex.adapter.api.responsedata.inventory.logical.facility;

import java.util.ArrayList;
import java.util.List;

public abstract class EthernetServicesFacilityHelper {

	/**
	 * Joins in list order, so ["a","b","c"] gives "a,b,c". An empty list returns null rather than
	 * "", and a null list fails on size().
	 */
	public static String convertMemberIdsToString(List<String> memberEntityIds) {

		String returnValue = null;
		if (memberEntityIds.size() > 0) {
			returnValue = new String(memberEntityIds.get(0));
			for (int i = 1; i < memberEntityIds.size(); i++) {
				returnValue += "," + memberEntityIds.get(i);
			}
			
		}
		return returnValue;
	}

	/**
	 * A null input gives an empty list, so null from the join method round-trips back to an empty
	 * list. String.split drops trailing empty pieces, but "" still yields one empty element.
	 */
	public static List<String> convertMemberIdsFromString(String membersString) {
		List<String> returnValue = new ArrayList<String>();
		if (membersString == null) {
			return returnValue;
		}
		
		String[] split = membersString.split(",");
		for (int i = 0; i < split.length; i++) {
			returnValue.add(split[i]);
		}
		return returnValue;
	}
}
