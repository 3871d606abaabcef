package com.cyvovex.oss.shared.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to simplify handling of a limited set of supported enumerations. <br>
 * <ul> <li>Returning whether or not an enumeration is supported (by upper-cased label) <li>Retrieval of the list of supported
 * enumerations <li>Returning of the position of a supported enumerated type in the list <li>Specify a value for enumerations that
 * are not supported </ul>
 */
public class SupportedEnumHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps insertion order and keeps duplicates. This list, not the map, drives getAllSupported
     * and getPosition.
     */
    private List supportedEnumList = new ArrayList();

    /**
     * Keyed by upper-cased label. A second enum whose label matches an earlier one ignoring case
     * replaces it here, but both stay in the list.
     */
    private Map supportedEnums = new HashMap();

    /**
     * Until setDefaultForUnsupportedValue is called, convertFromString returns null for anything
     * not found.
     */
    private EnumSet UNSUPPORTED_VALUE = null;

    /**
     * Will add a new enumeration to the internal data structures.
     * @pre
     * <ul> <li> Enumeration must have a non-null label </ul>
     */
    public void addSupportedEnum(EnumSet supported) {
        supportedEnumList.add(supported);
        // A null label throws here, after the enum has already been added to the list.
        supportedEnums.put(supported.getLabel().toUpperCase(), supported);
    }

    public void setDefaultForUnsupportedValue(EnumSet defaultForUnsupported) {
        UNSUPPORTED_VALUE = defaultForUnsupported;
    }

    /**
     * Return a boolean value representing whether or not an enumeration is supported.
     * @param anEnum The enumeration to be checked if it is supported
     * @pre The enumeration has a non-null label
     */
    public boolean isSupported(EnumSet anEnum) {
        // The match is by label alone. An enum of another class with the same label, ignoring
        // case, also counts as supported.
        return supportedEnums.get(anEnum.getLabel().toUpperCase()) != null;
    }

    /**
     * Get all supported enumerations where the order is the order in which they were added.
     * @return a list of supported enums
     */
    public List getAllSupported() {
        // The caller gets a copy, so changing it leaves the helper unaffected.
        return new ArrayList(supportedEnumList);
    }

    /**
     * Will determine the position of an enumeration in the supported list.
     * @param anEnum The enumerated type that we want to find the ordinal (location) of
     * @return The location in the enumerated list, -1 if not found
     */
    public int getPosition(EnumSet anEnum) {
        // Returns the first matching index, so with duplicates the later entries are never
        // reported.
        return supportedEnumList.indexOf(anEnum);
    }

    /**
     * Will convert a String label (case-insensitive) to its corresponding enumerated type. If the enumeration is not supported or
     * is not found, UNSUPPORTED_VALUE will be returned
     * @param enumAsString a String representation of the Enumeration
     * @return Value of the enumeration. If invalid or not supported, UNSUPPORTED_VALUE
     */
    public EnumSet convertFromString(String enumAsString) {

        String inp = null;
        // A null input is looked up as a null key. No stored key is null, so the result is
        // UNSUPPORTED_VALUE.
        if (enumAsString == null) {
            inp = null;
        } else {
            inp = enumAsString.toUpperCase();
        }

        EnumSet supp = (EnumSet) supportedEnums.get(inp);
        return supp != null ? supp : UNSUPPORTED_VALUE;
    }
}
