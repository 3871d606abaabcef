package com.cyvovex.shared.util.ethernet.twc;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCPortType;

/**
 * Physical port description in the form Port Type:Remote:SubRemote:Details:AdditionalDetails,
 * where the first field is the port type label.
 */
public class TWCPhysicalInterfaceDescription extends TWCAbstractInterfaceDescription	 {

	private TWCPortType type;
	private String prefix;
	private String remote;
	private String subRemote;
	private String details;
	private String additionalDetails;

	/**
	 * Used for parsed and bad descriptions. The prefix keeps the first field as it was read, and
	 * may be null.
	 */
	protected TWCPhysicalInterfaceDescription(TWCPortType type, String prefix) {
		this.type = type;
		this.prefix = prefix;
	}

	/**
	 * Here the prefix always comes from the type's label.
	 */
	protected TWCPhysicalInterfaceDescription(TWCPortType type, String remote, String subRemote, String details, String additionalDetails) {
		this.type = type;
		this.prefix = type.getDescriptionStringLabel();
		this.remote = remote;
		this.subRemote = subRemote;
		this.details = details;
		this.additionalDetails = additionalDetails;
	}

	public static TWCPhysicalInterfaceDescription createCPEInterfaceDescription(String customerName, String physicalAddress, String cpeName, String additionalDetails) {
	    TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.CPE, customerName, physicalAddress, cpeName, additionalDetails);
	    return description;
	}

	public static TWCPhysicalInterfaceDescription createAggInterfaceDescription(String buildingName, String physicalAddress, String aggName, String additionalDetails) {
	    TWCPhysicalInterfaceDescription description =
                new TWCPhysicalInterfaceDescription(TWCPortType.AGG, buildingName, physicalAddress, aggName, additionalDetails);
        return description;
	}

	public static TWCPhysicalInterfaceDescription createMTUInterfaceDescription(String buildingName, String physicalAddress, String mtuName, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.MTU, buildingName, physicalAddress, mtuName, additionalDetails);
        return description;
    }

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

	public static TWCPhysicalInterfaceDescription createEVPInterfaceDescription(String customerName, String customerAddress, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.EVP_UNI, customerName, customerAddress, null, additionalDetails);
        return description;
    }

	public static TWCPhysicalInterfaceDescription createLAGInterfaceDescription(String connectedRouterHostname, String connectedInterface, String additionalDetails) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(TWCPortType.LAG, connectedRouterHostname, connectedInterface, null, additionalDetails);
        return description;
    }

	public TWCPortType getPortType() {
	    return type;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getRemote() {
		return remote;
	}

	protected void setRemote(String remote) {
	    this.remote = remote;
	}

	public String getSubRemote() {
		return subRemote;
	}

	protected void setSubRemote(String subRemote) {
	    this.subRemote = subRemote;
	}

	public String getDetails() {
		return details;
	}

	protected void setDetails(String details) {
	    this.details = details;
	}

	public String getAdditionalDetails() {
		return additionalDetails;
	}

	protected void setAdditionalDetails(String additionalDetails) {
	    this.additionalDetails = additionalDetails;
	}

	private String buildInterfaceDescription() {
		// Null fields become empty, so the result always has four colons; remote "R1" alone gives
		// "<label>:R1:::". Fields must not contain ':' if fromDescriptionString is to read them
		// back in the same positions.
		String coreDescription = String.format("%s:%s:%s:%s:%s",
		        type.getDescriptionStringLabel(),
		        (remote == null) ? "" : remote,
		        (subRemote == null) ? "" : subRemote,
		        (details == null) ? "" : details,
		        (additionalDetails == null) ? "" : additionalDetails);

		return coreDescription;
	}

	public String toDescriptionString() {
	    return buildInterfaceDescription();
	}

	/**
	 * Marks the given instance as a failed parse and returns that same instance.
	 */
	private static TWCPhysicalInterfaceDescription badDescription(String error, TWCPhysicalInterfaceDescription description) {
	    description.setDescriptionParseError(error);
        return description;
	}

    private static TWCPhysicalInterfaceDescription buildBadDescription(String error, TWCPortType type, String prefix) {
        TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(type, prefix);
        return badDescription(error, description);
    }

	public static TWCPhysicalInterfaceDescription fromDescriptionString(String descriptionString) {
		TWCPortType type = TWCPortType.UNKNOWN;
		String prefix = null;

		if ((descriptionString != null) && !(descriptionString.trim().equals(""))) {
			// The negative limit keeps trailing empty fields, so "<label>:R1:::" yields five parts.
			String[] parts = descriptionString.split(":", -1);

			// Check if we have at least a TWC port type at first element of the array
			if (parts.length == 0) {
				// At this point the type is still UNKNOWN and the prefix is null.
				return buildBadDescription("The description is not in the expected format.", type, prefix);
			} else {
				prefix = parts[0];
				type = TWCPortType.getPortType(prefix);

				if (type == TWCPortType.UNKNOWN) {
					// The prefix keeps the unrecognised text, so it shows in toString.
					return buildBadDescription("The description does not start with an expected port type.", type, prefix);
				}
			}

			// Check that there are at least 2 elements
			if (parts.length < 2) {
				// Reached for a port type with no colon after it, such as a bare label.
				return buildBadDescription("The description has no \"Remote\" field.", type, prefix);
			}

			// Created before the SubRemote check so that this failure still carries the type,
			// prefix and remote.
			TWCPhysicalInterfaceDescription description = new TWCPhysicalInterfaceDescription(type, prefix);

			// The second element is always the remote entity
			description.setRemote(TWCPhysicalInterfaceDescription.trimAndNullify(parts[1]));

			// Check if we have at least 3 elements
			if (parts.length < 3) {
			    return badDescription("The description has no \"SubRemote\" field.", description);
			}

			// The third element is always the sub-remote entity
            description.setSubRemote(TWCPhysicalInterfaceDescription.trimAndNullify(parts[2]));

			// Details and AdditionalDetails are optional, and fields past the fifth are ignored.
			if (parts.length >= 4) {
			    description.setDetails(TWCPhysicalInterfaceDescription.trimAndNullify(parts[3]));
			}

            if (parts.length >= 5) {
                description.setAdditionalDetails(TWCPhysicalInterfaceDescription.trimAndNullify(parts[4]));
            }

			return description;
		}

		// Null or blank input gives the UNKNOWN type, a null prefix and a parse error.
		return buildBadDescription("The interface description is not set.", type, prefix);
	}

	public static TWCPhysicalInterfaceDescription buildUnknownDescription() {
	    // Unlike the parse failures, this sets no parse error.
	    return new TWCPhysicalInterfaceDescription(TWCPortType.UNKNOWN, null);
	}

    /**
     * Change the input description to make sure its length does not exceed the maximum length by dropping data
     * from the end of the "SubRemote" component of the description.
     *
     * Description format looks like:
     *   Port Type:[Remote]:[SubRemote]:[Details]:[AdditionalDetails]
     * If the description has fewer than four components, or is still too long after truncating the
     * "SubRemote" component, it is simply cut to the maximum length.
     *
     * @param descriptionString Description string to be truncated if non-null and exceeds maximum size
     * @param maximumLength Maximum length to be allowed for the string
     * @return Properly truncated description
     */
    public static String truncateInterfaceDescriptionIfRequired(String descriptionString, int maximumLength) {
        if (maximumLength <= 0) {
            throw new IllegalArgumentException("Maximum length of a description field must be greater than 0");
        }

        // Determine how many characters we need to remove from the description if it's too long
        int toRemove = (descriptionString != null) ? (descriptionString.length() - maximumLength) : 0;
        if (toRemove <= 0) { // Description is null or has a satisfactory length
            return descriptionString;
        }

        String[] parts = descriptionString.split(":");

        // Without at least a details component, simply cut the end of the description
        if (parts.length < 4) {
            // The count is taken after split has dropped trailing empty fields.
            return descriptionString.substring(0, maximumLength);
        }

        // Keep port type and remote, and cut the needed characters from the end of the sub-remote
        String truncatedDescription = parts[0] + ":" + parts[1] + ":"
                + ((parts[2].length() <= toRemove) ? "" : parts[2].substring(0, parts[2].length() - toRemove)) + ":";

        // Go through remaining parts of the original description and re-create it
        for (int i = 3; i < parts.length; i++) {
            if (i > 3) {
                truncatedDescription += ":";
            }
            truncatedDescription += parts[i];
        }
        // If the original description ends with a ":", add 1 to back.
        if (descriptionString.endsWith(":")) {
            truncatedDescription += ":";
        }

        if (truncatedDescription.length() <= maximumLength) {
            return truncatedDescription;
        } else { // Still too big, cut it to the maximum length
            // Reached only when SubRemote had fewer characters than the excess.
            return truncatedDescription.substring(0, maximumLength);
        }
    }

    @Override
    public String toString() {
        return "[" +
                "descriptionParseError=" + getDescriptionParseError() + ", " +
                "prefix=" + prefix + ", " +
                "type=" + type + ", " +
                "remote=" + remote + ", " +
                "subRemote=" + subRemote + ", " +
                "details=" + details + ", " +
                "additionalDetails=" + additionalDetails +
                "]";
    }

}
