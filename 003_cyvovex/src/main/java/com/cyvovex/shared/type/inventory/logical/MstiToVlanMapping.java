/*
 * Parses and builds a text mapping from MSTI ids to VLAN lists in the form "id=a-b,c;id=...;". The
 * string constructor splits on ';', then '=', then ',', and passes each single VLAN or range to
 * addMSTItoVLANMapping, which appends it to that id's list in a sorted map. toString rebuilds the
 * whole text in ascending id order, toString(int) returns one id's list, and truncate shortens
 * long lists in place.
 */
package com.cyvovex.shared.type.inventory.logical;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MstiToVlanMapping {

    protected static final String MAPPING_SEPARATOR = ";";
    protected static final String RANGE_SEPARATOR = ",";
    /**
     * Sends MSTI 0 to the VLAN range 1-4095, written in the format the string constructor parses.
     */
    public static final String A_MSTI_TO_ALL_VLAN_RANGE = "0=1-4095;";    
    /**
     * Keyed by MSTI id, sorted ascending by the TreeMap; each value is a comma-joined list such as
     * "1-10,20".
     */
    private Map<Integer, String> msti2vlanMap = new TreeMap<Integer, String>();

    public MstiToVlanMapping() {
    }

    public MstiToVlanMapping(String formattedMstitoVlanMapping) throws IllegalArgumentException {
        if (formattedMstitoVlanMapping == null) {
            throw new IllegalArgumentException("Null paramter found.");
        }
        if (formattedMstitoVlanMapping.length() == 0) {
            throw new IllegalArgumentException("Empty string parameter found.");
        }
        // split drops trailing empty strings, so the trailing ';' adds no empty entry; "0=1-4095;"
        // yields one entry.
        String[] per_msti_str = formattedMstitoVlanMapping.split(MAPPING_SEPARATOR);
        for (int i = 0; i < per_msti_str.length; i++) {
            String[] mstitovlan = per_msti_str[i].split("=");
            // An entry with no '=' or with two of them, such as "1=2=3", is rejected.
            if (mstitovlan.length != 2) {
                throw new IllegalArgumentException("MstiId is not found in a string.");
            }
            // A non-numeric id or VLAN throws NumberFormatException, which is itself an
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
                    // "5-" splits into one part and is rejected below; "1-10-20" gives three parts
                    // and is also rejected.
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

    public void addMSTItoVLANMapping(int mstiId, int minValue, int maxValue) {
        StringBuffer sb = new StringBuffer();
        // Reversed ends are swapped, so (1, 10, 5) and (1, 5, 10) both add "5-10"; equal ends add
        // a single number.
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
            msti2vlanMap.put(key, sb.toString());
        } else {
            // The comma goes in only when the existing list is non-empty, so adding 20 to "1-10"
            // gives "1-10,20". Repeated or overlapping ranges are kept as given, not merged.
            if (value.length() > 0) {
                sb.insert(0, RANGE_SEPARATOR);
            }
            msti2vlanMap.put(key, value + sb.toString());
        }
    }

    public Set<Integer> getMstiIdSet() {
        // Returns the TreeMap's key view in ascending order, not a copy.
        return msti2vlanMap.keySet();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<Integer, String>> it = msti2vlanMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> entry = it.next();
            // Map.Entry.toString gives "key=value", so each id is written as "id=list;" and the
            // text can be parsed again by the string constructor. An empty mapping yields "".
            sb.append(entry.toString() + MAPPING_SEPARATOR);
        }
        return sb.toString();
    }

    public String toString(int mstiId) {
        StringBuffer sb = new StringBuffer();
        Integer key = new Integer(mstiId);
        String value = msti2vlanMap.get(key);
        // An id with no mapping gives an empty string rather than null.
        if (value != null) {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Cuts each list of maxSize characters or more back to its last comma at or before index
     * maxSize-1. With maxSize 8, "1-10,20,30" (10 chars) is cut at the comma at index 7 to
     * "1-10,20". A list with no comma in that span stays unchanged.
     */
    public void truncate(int maxSize){
        String mappings = null;
        int lastIdx;
        Iterator<Integer> it = msti2vlanMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            mappings = msti2vlanMap.get(key);
            if (mappings.length() >= maxSize) {
                lastIdx = mappings.lastIndexOf(RANGE_SEPARATOR, maxSize-1);
                if(lastIdx > 0){
                    // Replacing the value of an existing key is not a structural change, so doing
                    // it while iterating the key set does not throw
                    // ConcurrentModificationException.
                    msti2vlanMap.put(key, mappings.substring(0, lastIdx));
                }
            }
        }
    }
}
