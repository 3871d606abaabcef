package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

/**
 * Builds and parses interface descriptions in TWC-compatible formats.
 */
@Deprecated
public class TWCPhysicalInterfaceDescription extends com.cyvovex.shared.util.ethernet.twc.TWCPhysicalInterfaceDescription {

    /**
     * Constructs an instance with the given port type and description prefix.
     */
    private TWCPhysicalInterfaceDescription(TWCPortType type, String prefix)
    {
        super(type, prefix);
    }

    /**
     * Constructs an instance with the given port type and fields.
     */
    protected TWCPhysicalInterfaceDescription(TWCPortType type, String remote, String subRemote, String details,
                                           String additionalDetails)
    {
        super(type, remote, subRemote, details, additionalDetails);
    }

    /**
     * Builds a description for the given CPE interface information.
     */
    public static TWCPhysicalInterfaceDescription createCPEInterfaceDescription(String customerName, String physicalAddress, String cpeName, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.CPE, customerName, physicalAddress, cpeName, additionalDetails);
        return description;
    }

    /**
     * Builds a description for the given AGG interface information.
     */
    public static TWCPhysicalInterfaceDescription createAggInterfaceDescription(String buildingName, String physicalAddress, String aggName, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.AGG, buildingName, physicalAddress, aggName, additionalDetails);
        return description;
    }

    /**
     * Builds a description for the given MTU interface information.
     */
    public static TWCPhysicalInterfaceDescription createMTUInterfaceDescription(String buildingName, String physicalAddress, String mtuName, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.MTU, buildingName, physicalAddress, mtuName, additionalDetails);
        return description;
    }

    /**
     * For the NNI factories, the router hostname goes in remote, the interface in subRemote and
     * the facility CID in details.
     */
    public static TWCPhysicalInterfaceDescription createNNI0InterfaceDescription(String connectedRouterHostname, String connectedInterface, String facilityCID, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.NNI0, connectedRouterHostname, connectedInterface, facilityCID, additionalDetails);
        return description;
    }

    public static TWCPhysicalInterfaceDescription createNNI1InterfaceDescription(String connectedRouterHostname, String connectedInterface, String facilityCID, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.NNI1, connectedRouterHostname, connectedInterface, facilityCID, additionalDetails);
        return description;
    }

    public static TWCPhysicalInterfaceDescription createNNI2InterfaceDescription(String connectedRouterHostname, String connectedInterface, String facilityCID, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.NNI2, connectedRouterHostname, connectedInterface, facilityCID, additionalDetails);
        return description;
    }

    /**
     * Builds a description for the given EVP endpoint information.
     */
    public static TWCPhysicalInterfaceDescription createEVPInterfaceDescription(
        String customerName, String customerAddress, String additionalDetails) {
        // EVP descriptions have no details field, so it is always null.
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.EVP,
            customerName, customerAddress, null, additionalDetails);
        return description;
    }

    /**
     * Builds a description for the given LAG-type interface information.
     */
    public static TWCPhysicalInterfaceDescription createLAGInterfaceDescription(
        String connectedRouterHostname, String connectedInterface, String additionalDetails) {
        // LAG descriptions have no details field, so it is always null.
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.LAG,
            connectedRouterHostname, connectedInterface, null, additionalDetails);
        return description;
    }

    /**
     * Marks the given instance as failed and returns that same instance.
     */
    private static TWCPhysicalInterfaceDescription badDescription(String error, TWCPhysicalInterfaceDescription description) {
        description.setDescriptionParseError(error);
        return description;
    }

    /**
     * Only the type and prefix are set, so every field stays unset on the failed result.
     */
    private static TWCPhysicalInterfaceDescription buildBadDescription(String error, TWCPortType type, String prefix) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(type, prefix);
        return badDescription(error, description);
    }

    /**
     * Parses the given description to build an instance.
     *
     * The description is split on colons and then each of the fields of the object are filled according to that
     * arrangement. For example:
     *
     * "AGG:Sample Building:1 Example Street:M21" would create an object with a remote
     * key of "Sample Building" and a subRemote key of "1 Example Street" and a details key of "M21" where
     * the additional details key is not set.
     *
     * If the description does not start with a known port type or has no remote or subRemote field, then the
     * description parse error field will be filled with a corresponding message.
     *
     * @param descriptionString The description string to parse
     * @return The relevant object filled
     */
    public static TWCPhysicalInterfaceDescription fromDescriptionString(String descriptionString) {
        // what we have to start:
        TWCPortType type = TWCPortType.UNKNOWN;
        String prefix = null;
        // A null, empty or whitespace-only string yields UNKNOWN with a null prefix, so no type or
        // field is ever set.
        if (descriptionString == null || descriptionString.trim().equals("")) {
            return buildBadDescription("The interface description is not set.", type, prefix);
        }

        // based on this, we have the following format: TYPE:remote:subremote:detail:additionaldetail
        String[] parts = descriptionString.split(":", -1);

        // The negative limit keeps trailing empty fields, so "LAG:cpe1:::" gives five parts and
        // this branch is only a guard.
        if (parts.length == 0) {
            return buildBadDescription("The description is not in the expected format.", type, prefix);
        }

        // The raw prefix is kept even when it matches no type, so the bad description still
        // records what was found.
        prefix = parts[0];
        // This matches a constant name or its label ("EVP-UNI"), exactly and case-sensitively, and
        // the prefix is not trimmed, so " CPE" is not matched. An unmatched prefix gives UNKNOWN.
        type = TWCPortType.getPortType(prefix);
        // This covers both a failed lookup and a literal "UNKNOWN" prefix.
        if (type == TWCPortType.UNKNOWN) {
            return buildBadDescription("The description does not start with an expected port type.", type, prefix);
        }

        // "CPE" gives one part; "CPE:" gives two, with an empty remote.
        if (parts.length < 2) {
            return buildBadDescription("The description has no \"Remote\" field.", type, prefix);
        }

        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(type, prefix);
        // Remote is set before the SubRemote check, so a description that fails there still
        // carries its remote.
        description.setRemote(trimAndNullify(parts[1]));

        if (parts.length < 3) {
            return badDescription("The description has no \"SubRemote\" field.", description);
        }

        description.setSubRemote(trimAndNullify(parts[2]));

        // Details and additional details are optional. Parts after the fifth are ignored, and a
        // colon inside a field shifts every later field.
        if (parts.length >= 4) {
            description.setDetails(trimAndNullify(parts[3]));
        }

        if (parts.length >= 5) {
            description.setAdditionalDetails(trimAndNullify(parts[4]));
        }

        return description;
    }

    /**
     * This sets no parse error, unlike the failed results from fromDescriptionString.
     */
    public static TWCPhysicalInterfaceDescription buildUnknownDescription() {
        return new TWCPhysicalInterfaceDescription(TWCPortType.UNKNOWN, null);
    }
}
