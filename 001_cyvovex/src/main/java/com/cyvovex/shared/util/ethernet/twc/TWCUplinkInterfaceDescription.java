/*
 * Formats and parses uplink port descriptions of the form UPLINK:peName:peInterfaceId::, which
 * name the far-end PE and its interface. The parser never throws on bad input; it returns an
 * instance with a parse error when the string is blank, lacks the "UPLINK:" start, or misses
 * either name.
 */
package com.cyvovex.shared.util.ethernet.twc;

/**
 * Interface description for an uplink to a PE.
 *
 */
class TWCUplinkInterfaceDescription extends TWCAbstractInterfaceDescription {

    private String peName;
    private String peInterfaceId;

    private TWCUplinkInterfaceDescription(String peName, String peInterfaceId) {
        this.peName = peName;
        this.peInterfaceId = peInterfaceId;
    }

    public static TWCUplinkInterfaceDescription createUplinkInterfaceDescription(String peName, String peInterfaceId) {
        TWCUplinkInterfaceDescription description = new TWCUplinkInterfaceDescription(peName, peInterfaceId);
        return description;
    }

    public String getPEName() {
        return peName;
    }

    public String getPEInterfaceId() {
        return peInterfaceId;
    }

    public String toDescriptionString() {
        // Null names become empty fields, so PE "PE1" with interface "xe1" gives
        // "UPLINK:PE1:xe1::", and two nulls give "UPLINK::::".
        StringBuilder description = new StringBuilder("UPLINK:");
        if (peName != null) {
            description.append(peName);
        }
        description.append(":");
        if (peInterfaceId != null) {
            description.append(peInterfaceId);
        }
        description.append("::");
        return description.toString();
    }

    public String toDescriptionString(int maxLength) {
        String description = toDescriptionString();
        // Cuts the text and re-appends "::" so the result is exactly maxLength long. For example,
        // "UPLINK:PE1:ge-0/0/1::" (21 characters) with a limit of 15 gives "UPLINK:PE1:ge::". A
        // limit of zero or below disables truncation.
        if (maxLength > 0 && description.length() > maxLength) {
            return description.substring(0, maxLength - 2) + "::";
        } else {
            return description;
        }
    }

    private static TWCUplinkInterfaceDescription badDescription(String error, TWCUplinkInterfaceDescription description) {
        description.setDescriptionParseError(error);
        return description;
    }
    private static TWCUplinkInterfaceDescription buildBadDescription(String error, String peName, String peInterfaceId) {
        TWCUplinkInterfaceDescription description = createUplinkInterfaceDescription(peName, peInterfaceId);
        return badDescription(error, description);
    }

    public static TWCUplinkInterfaceDescription fromDescriptionString(String descriptionString) {
        if (descriptionString == null || descriptionString.trim().equals("")) {
            // The interface description is not set.
            return buildBadDescription("The interface description is not set." , null, null);
        }

        // Description string is not empty - attempt parsing
        if (!descriptionString.startsWith("UPLINK:")) {
            return buildBadDescription("The interface description does not start with 'UPLINK:' designation." , null, null);
        }
        // split drops the trailing "::", and only parts[1] and parts[2] are read, so anything
        // after a third colon is ignored.
        String [] parts = descriptionString.split(":");
        if (parts.length >= 3 && !"".equals(parts[1]) && !"".equals(parts[2])) {
            return createUplinkInterfaceDescription(parts[1], parts[2]);
        } else {
            // Bad descriptions never keep partial names; both are null.
            return buildBadDescription("The description does not contain the far-end PE and/or interface names.", null, null);
        }
    }

    @Override
    public String toString() {
        return "[descriptionParseError=" + getDescriptionParseError() + ", peName=" + peName + ", peInterfaceId=" + peInterfaceId + "]";
    }
}
