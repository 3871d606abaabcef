/*
 * Builds and parses colon-separated customer service port descriptions of the form
 * prefix:label:name@address:circuitId:last, where the last field depends on the kind of service.
 * Static factories fix the service type and endpoint role, and for the DIA-based and E-Line-based
 * groups they check the type's internal grouping first. Setters then add the E-Line remote address
 * or the VPLS circuit ids. toDescriptionString assembles the core label:name@address:circuitId
 * part and appends the kind-specific last field; fromDescriptionString reverses this, and falls
 * back to a physical port description when the prefix is not a unit type name. Parse failures do
 * not throw: they return an instance that carries an error message set through the inherited
 * parse-error setter.
 */
package com.cyvovex.shared.util.ethernet.twc;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCPortType;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCUnitType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import org.apache.commons.lang.Validate;

/**
 * This class is for formatting a customer Ethernet service port interface description.
 *
 */
class TWCServiceInterfaceDescription extends TWCAbstractInterfaceDescription {

    /**
     * Drives both the formatter's and the parser's choice of last-field format; getType exposes
     * its internal grouping and getTWCType the exact value.
     */
    private TWCEthernetServiceType type;
    private EthernetServiceEndpointRole role;
    /**
     * First colon field. When parsing, it is either a unit type name or the start of a physical
     * port description.
     */
    private String prefix;
    private String customerName;
    private String circuitId;
    private String customerAddress;
    private String elineRemoteAddress;
    private String virtualCircuitId;
    /**
     * Stored only for ETree descriptions with a non-blank leaf id; when present, the VPLS field
     * shows the root id or this leaf id, depending on isETreeRoot.
     */
    private String leafVirtualCircuitId;
    private boolean isETreeRoot;

    /**
     * Used by the parser and for bad descriptions, so role and the customer fields stay null until
     * setters fill them.
     */
    private TWCServiceInterfaceDescription(TWCEthernetServiceType type, String prefix) {
        this.type = type;
        this.prefix = prefix;
    }

    protected TWCServiceInterfaceDescription(TWCEthernetServiceType type, EthernetServiceEndpointRole role, String prefix,
                                             String customerName, String circuitId, String customerAddress) {
        this.type = type;
        this.role = role;
        this.prefix = prefix;
        this.customerName = customerName;
        this.circuitId = circuitId;
        this.customerAddress = customerAddress;
    }

    @Deprecated // use createDIAInterfaceDescription
    public static TWCServiceInterfaceDescription createDIAInterfaceDescriptionForCE(String customerName, String circuitId, String customerAddress, String diaIPAddress, String diaCustomerSubnet) {
        // Always sets the CE role and uses the UNI unit type name as the prefix.
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(TWCEthernetServiceType.DIA, EthernetServiceEndpointRole.CE,
        		TWCUnitType.UNI.name(), customerName, circuitId, customerAddress);
        return description;
    }

    @Deprecated // use createVoiceInterfaceDescription
    public static TWCServiceInterfaceDescription createVoiceInterfaceDescriptionForCE(String customerName, String circuitId, String customerAddress) {
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(TWCEthernetServiceType.VOICE, EthernetServiceEndpointRole.CE,
                TWCUnitType.UNI.name(), customerName, circuitId, customerAddress);
        return description;
    }

    /**
     * The PE-role factories take the prefix from the caller and build directly, without the
     * internal-type check done in createDIABasedServiceInterfaceDescription.
     */
    public static TWCServiceInterfaceDescription createDIAInterfaceDescriptionForPE(String prefix, String customerName, String circuitId, String customerAddress) {
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(TWCEthernetServiceType.DIA, EthernetServiceEndpointRole.PE,
                prefix, customerName, circuitId, customerAddress);
        return description;
    }

    public static TWCServiceInterfaceDescription createFIAInterfaceDescriptionForPE(String prefix, String customerName, String circuitId, String customerAddress) {
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(TWCEthernetServiceType.FIA, EthernetServiceEndpointRole.PE,
                prefix, customerName, circuitId, customerAddress);
        return description;
    }

    public static TWCServiceInterfaceDescription createVoiceInterfaceDescriptionForPE(String prefix, String customerName, String circuitId, String customerAddress) {
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(TWCEthernetServiceType.VOICE, EthernetServiceEndpointRole.PE,
                prefix, customerName, circuitId, customerAddress);
        return description;
    }

    public static TWCServiceInterfaceDescription createDIAInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress) {
        return createDIABasedServiceInterfaceDescription(TWCEthernetServiceType.DIA, role, prefix, customerName, circuitId, customerAddress);
    }

    public static TWCServiceInterfaceDescription createFIAInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress) {
        return createDIABasedServiceInterfaceDescription(TWCEthernetServiceType.FIA, role, prefix, customerName, circuitId, customerAddress);
    }

    public static TWCServiceInterfaceDescription createVoiceInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress) {
        return createDIABasedServiceInterfaceDescription(TWCEthernetServiceType.VOICE, role, prefix, customerName, circuitId, customerAddress);
    }

    public static TWCServiceInterfaceDescription createDIABasedServiceInterfaceDescription(TWCEthernetServiceType serviceType, EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress) {
        // Validate.isTrue throws IllegalArgumentException when the grouping is not DIA. The DIA,
        // FIA and VOICE wrappers above all pass through this check.
        Validate.isTrue(serviceType.getInternalServiceType() == EthernetServiceType.DIA, "Service type is not DIA-based: " + serviceType);
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(serviceType, role, prefix, customerName, circuitId, customerAddress);
        return description;
    }

    public static TWCServiceInterfaceDescription createELineBasedServiceInterfaceDescription(TWCEthernetServiceType serviceType, EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String remoteAddress) {
        // Same check for the E-Line group. The remote address is stored as given, even when null,
        // and is printed only for non-CE roles.
        Validate.isTrue(serviceType.getInternalServiceType() == EthernetServiceType.ELINE, "Service type is not E-Line based: " + serviceType);
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(serviceType, role, prefix, customerName, circuitId, customerAddress);
        description.setELineRemoteAddress(remoteAddress);
        return description;
    }

    public static TWCServiceInterfaceDescription createELineInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String remoteAddress) {
        return createELineBasedServiceInterfaceDescription(TWCEthernetServiceType.ELINE, role, prefix, customerName, circuitId, customerAddress, remoteAddress);
    }

    public static TWCServiceInterfaceDescription createVideoELineInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String remoteAddress) {
        return createELineBasedServiceInterfaceDescription(TWCEthernetServiceType.VIDEO_ELINE, role, prefix, customerName, circuitId, customerAddress, remoteAddress);
    }

    public static TWCServiceInterfaceDescription createELANInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String virtualCircuitId) {
        // ELAN has no internal-type check. For non-CE roles, the virtual circuit id later appears
        // as "VPLS<id>" in the last field.
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(TWCEthernetServiceType.ELAN, role, prefix, customerName, circuitId, customerAddress);
        description.setVirtualCircuitId(virtualCircuitId);
        return description;
    }

    /**
     * Shared by the four public ETree overloads; isVideo picks VIDEO_ETREE over ETREE. A null or
     * whitespace-only leaf id is not stored, so the formatter uses the plain "VPLS<vcid>" form
     * instead of the ROOT/LEAF form.
     */
    private static TWCServiceInterfaceDescription createETreeInterfaceDescription(boolean isVideo, EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String virtualCircuitId, String leafVirtualCircuitId, boolean isETreeRoot) {
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(isVideo ? TWCEthernetServiceType.VIDEO_ETREE : TWCEthernetServiceType.ETREE, role, prefix, customerName, circuitId, customerAddress);
        description.setVirtualCircuitId(virtualCircuitId);
        description.setIsETreeRoot(isETreeRoot);
        if(leafVirtualCircuitId != null && !leafVirtualCircuitId.trim().equals("")) {
            description.setLeafVirtualCircuitId(leafVirtualCircuitId);
        }
        return description;
    }

    public static TWCServiceInterfaceDescription createETreeInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String virtualCircuitId, boolean isETreeRoot) {
        return createETreeInterfaceDescription(false, role, prefix, customerName, circuitId, customerAddress, virtualCircuitId, null, isETreeRoot);
    }

    public static TWCServiceInterfaceDescription createETreeInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String virtualCircuitId, String leafVirtualCircuitId, boolean isETreeRoot) {
        return createETreeInterfaceDescription(false, role, prefix, customerName, circuitId, customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot);
    }

    public static TWCServiceInterfaceDescription createVideoETreeInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String virtualCircuitId, boolean isETreeRoot) {
        return createETreeInterfaceDescription(true, role, prefix, customerName, circuitId, customerAddress, virtualCircuitId, null, isETreeRoot);
    }

    public static TWCServiceInterfaceDescription createVideoETreeInterfaceDescription(EthernetServiceEndpointRole role, String prefix, String customerName, String circuitId, String customerAddress, String virtualCircuitId, String leafVirtualCircuitId, boolean isETreeRoot) {
        return createETreeInterfaceDescription(true, role, prefix, customerName, circuitId, customerAddress, virtualCircuitId, leafVirtualCircuitId, isETreeRoot);
    }

    public EthernetServiceType getType() {
        return type.getInternalServiceType();
    }

    public TWCEthernetServiceType getTWCType() {
        return type;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getCustomerName() {
        return customerName;
    }
    protected void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCircuitId() {
        return circuitId;
    }
    protected void setCircuitId(String circuitId) {
        this.circuitId = circuitId;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }
    protected void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getELineRemoteAddress() {
        return elineRemoteAddress;
    }
    protected void setELineRemoteAddress(String elineRemoteAddress) {
        this.elineRemoteAddress = elineRemoteAddress;
    }

    public String getVirtualCircuitId() {
        return virtualCircuitId;
    }
    protected void setVirtualCircuitId(String virtualCircuitId) {
        this.virtualCircuitId = virtualCircuitId;
    }

    public String getLeafVirtualCircuitId() {
        return leafVirtualCircuitId;
    }
    protected void setIsETreeRoot(boolean isETreeRoot) {
        this.isETreeRoot = isETreeRoot;
    }
    public boolean isETreeRoot() {
        return isETreeRoot;
    }
    protected void setLeafVirtualCircuitId(String leafVirtualCircuitId) {
        this.leafVirtualCircuitId = leafVirtualCircuitId;
    }

    private String buildCoreDescription() {
        // Null parts become empty strings, so the separators always stay in place. For example,
        // name "Acme", no address and circuit "C1" give "<label>:Acme@:C1".
        String coreDescription = String.format("%s:%s@%s:%s", type.getDescriptionStringLabel(),
                customerName == null ? "" : customerName,
                customerAddress == null ? "" : customerAddress,
                circuitId == null ? "" : circuitId);
        return coreDescription;
    }

    private String buildInterfaceDescription(String coreDescription, String lastPart) {
        // Wraps the core with the prefix and the last field. For example, prefix "UNI", core
        // "<label>:Acme@Main St:C1" and an empty last part give "UNI:<label>:Acme@Main St:C1:",
        // with a trailing colon.
        return String.format("%s:%s:%s", prefix, coreDescription, lastPart);
    }
    private String buildDIAInterfaceDescription(String coreDescription) {
        return buildInterfaceDescription(coreDescription, "");
    }

    private String buildVoiceInterfaceDescription(String coreDescription) {
        return buildInterfaceDescription(coreDescription, "");
    }

    private String buildElineInterfaceDescription(String coreDescription) {
        // The remote address appears only for non-CE roles with a non-null address. A PE with
        // remote "R1" ends in ":R1"; a CE always ends in ":".
        String addr = role != EthernetServiceEndpointRole.CE && elineRemoteAddress != null ? elineRemoteAddress : "" ;
        return buildInterfaceDescription(coreDescription, addr);
    }

    private String buildETreeOrELANInterfaceDescription(String coreDescription) {
        String vcid;
        // Non-CE with vcid 100: no leaf id gives "VPLS100"; with leaf id 200, a root gives
        // "VPLS100-ROOT" and a leaf gives "VPLS200-LEAF". A CE role or a null vcid leaves the
        // field empty.
        if(role != EthernetServiceEndpointRole.CE  && virtualCircuitId != null) {
            if(leafVirtualCircuitId == null) {
                vcid = "VPLS"+ virtualCircuitId;
            } else {
                vcid = "VPLS"+ (isETreeRoot ? virtualCircuitId + "-ROOT" : leafVirtualCircuitId + "-LEAF");
            }
        } else {
            vcid ="";
        }
        return buildInterfaceDescription(coreDescription, vcid);
    }

    public String toDescriptionString() {
        String coreDescription = buildCoreDescription();
        // E-Line is matched by internal grouping, so every type in that group uses the
        // remote-address format. A type that matches no branch, such as UNKNOWN, ends with an
        // empty last field.
        if (type == TWCEthernetServiceType.DIA) {
            return buildDIAInterfaceDescription(coreDescription);
        } else if (type == TWCEthernetServiceType.FIA) { // FIA and DIA have the same format
            return buildDIAInterfaceDescription(coreDescription);
        } else if (type == TWCEthernetServiceType.VOICE) {
            return buildVoiceInterfaceDescription(coreDescription);
        } else if (type.getInternalServiceType() == EthernetServiceType.ELINE) {
            return buildElineInterfaceDescription(coreDescription);
        } else if (type == TWCEthernetServiceType.ELAN) {
            return buildETreeOrELANInterfaceDescription(coreDescription);
        } else if (type == TWCEthernetServiceType.ETREE) {
            return buildETreeOrELANInterfaceDescription(coreDescription);
        } else if (type == TWCEthernetServiceType.VIDEO_ETREE) {
            return buildETreeOrELANInterfaceDescription(coreDescription);
        } 
        return buildInterfaceDescription(coreDescription, "");
    }

    private static TWCServiceInterfaceDescription badDescription(String error, TWCServiceInterfaceDescription description) {
        // Keeps whatever fields were already parsed, so callers can still read values such as the
        // prefix, type or customer name alongside the error.
        description.setDescriptionParseError(error);
        return description;
    }
    private static TWCServiceInterfaceDescription buildBadDescription(String error, TWCEthernetServiceType type, String prefix) {
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(type, prefix);
        return badDescription(error, description);
    }

    private static TWCServiceInterfaceDescription fromELineDescriptionString(TWCServiceInterfaceDescription description, String[] parts) {
        // String.split drops trailing empty strings, so "…:C1:" yields four parts and the remote
        // address stays null.
        if (parts.length >= 5) {
            description.setELineRemoteAddress(trimAndNullify(parts[4]));
        }
        return description;
    }

    private static TWCServiceInterfaceDescription fromETreeOrELANDescriptionString(TWCServiceInterfaceDescription description, String[]  parts) {
        // Reads parts[4] only when it starts with "VPLS" and has an id after it. "VPLS300-ROOT"
        // marks the root and sets virtualCircuitId 300; "VPLS300-LEAF" clears the root flag and
        // sets leafVirtualCircuitId 300. More than one dash, as in "VPLS3-0-ROOT", gives three
        // pieces, so nothing is set.
        if(parts.length < 5) {
            return description;
        }
        String vpls = parts[4];
        if(!vpls.startsWith("VPLS")) {
            return description;
        }
        if(vpls.length() <= 4) {
            return description;
        } else if(vpls.contains("-")) {
             String[] vcIds = vpls.split("-");
             if(vcIds.length == 2) {
                 description.setIsETreeRoot("root".equalsIgnoreCase(trimAndNullify(vcIds[1])));
                 String vcId = trimAndNullify(vcIds[0].substring(4));
                 if(description.isETreeRoot) {
                     description.setVirtualCircuitId(vcId);
                 } else {
                     description.setLeafVirtualCircuitId(vcId);
                 }
             }
        } else {
            // No dash: "VPLS300" sets virtualCircuitId 300 and leaves the root flag false.
            description.setVirtualCircuitId(trimAndNullify(parts[4].substring(4)));
        }
        return description;
    }

    public static TWCServiceInterfaceDescription fromDescriptionString(String descriptionString) {
        // Starts as UNKNOWN with a null prefix, so early failures report no type and no prefix.
        TWCEthernetServiceType type = TWCEthernetServiceType.UNKNOWN;
        String prefix = null;

        if (descriptionString == null || descriptionString.trim().equals("")) {
            // The interface description is not set.
            return buildBadDescription("The interface description is not set.", type, prefix);
        }

        // Description string is not empty - attempt parsing
        String [] parts = descriptionString.split(":");
        // A non-blank string made only of colons, such as ":::", splits into zero parts because
        // trailing empty strings are dropped.
        if (parts.length == 0) {
            return buildBadDescription("The description is not in the expected format.", type, prefix);
        }
        prefix = parts[0];
        TWCUnitType unitType = null;
        try {
            // valueOf throws IllegalArgumentException for any prefix that is not exactly a
            // TWCUnitType constant name. Every non-throwing path continues with a non-null
            // unitType, because the catch block always returns.
            unitType = TWCUnitType.valueOf(prefix);
        } catch (IllegalArgumentException e) {
            // The prefix is not a recognized designation of a service port.
            // Parse the description as a physical port description instead.
            TWCPhysicalInterfaceDescription portDescr = TWCPhysicalInterfaceDescription.fromDescriptionString(descriptionString);
            TWCPortType portType = portDescr.getPortType();
            // A null port type means the string is neither a known port description nor a
            // unit-prefixed service description.
            if (portType == null) {
            	// the description is neither a port description nor a valid service description
            	return buildBadDescription("The description does not start with an expected designation.", type, prefix); 
            }

            
            // Only port types whose downstream role is NOT_APPLICABLE are accepted here. The
            // result keeps type UNKNOWN and a null role, and gets a customer name and address only
            // for EVP and EVP_UNI ports, taken from the port's remote and sub-remote fields.
            if (portType.getDownstreamNERole() != EthernetServiceEndpointRole.NOT_APPLICABLE)  {
            	return buildBadDescription("The description does not start with an expected designation.", type, prefix); 
            }
            boolean isEVP = portType == TWCPortType.EVP || portType == TWCPortType.EVP_UNI;
            String customerName = isEVP ? portDescr.getRemote() : null;
            String customerAddress = isEVP ? portDescr.getSubRemote() : null;
            TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(type, null, prefix, customerName, null, customerAddress);

            return description;
        }
        if (parts.length < 2) {
            return buildBadDescription("The description does not contain the service type.", type, prefix);
        }

        // The label is mapped back to a service type; a label the mapping does not recognise
        // yields UNKNOWN and stops parsing here.
        String typeStr = trimAndNullify(parts[1]);
        type = TWCEthernetServiceType.fromDescriptionStringLabel(typeStr);

        if (type == TWCEthernetServiceType.UNKNOWN) {
            return buildBadDescription("The description contains an unsupported service type: " + parts[1], type, prefix);
        }

        // From here on, failures return this partly filled instance rather than a fresh one, so
        // fields parsed so far remain readable.
        TWCServiceInterfaceDescription description = new TWCServiceInterfaceDescription(type, prefix);
        if (parts.length < 3) {
            return badDescription("The description has no customer name and address.", description);
        }

        // "Acme@Main" sets both name and address, "@Main" sets only the address, "Acme@" and
        // "Acme" set only the name, and "@" sets neither.
        int atPos = parts[2].indexOf('@');
        if (atPos < 0) {
            description.setCustomerName(trimAndNullify(parts[2]));
        } else if (atPos == 0) {
            // no customer name - just the address
            if (parts[2].length() > 1) {
                description.setCustomerAddress(trimAndNullify(parts[2].substring(1)));
            } // else no address at all - just the '@'
        } else {
            // Have potentially a name or no address after @
            description.setCustomerName(trimAndNullify(parts[2].substring(0, atPos)));
            if (atPos < parts[2].length() - 1) {
                description.setCustomerAddress(trimAndNullify(parts[2].substring(atPos + 1)));
            } // else no address - just an '@' and a name
        }

        if (parts.length < 4) {
            return badDescription("The description has no circuit id.", description);
        }

        String circuitId = trimAndNullify(parts[3]);
        // For the CARR unit type, the text from the last underscore onward is cut off: "C12_3"
        // becomes "C12" and "A_B_C" becomes "A_B".
        if (circuitId != null && unitType != null && TWCUnitType.CARR.equals(unitType)
        		&& circuitId.contains("_")) {
        	circuitId = circuitId.substring(0, circuitId.lastIndexOf("_"));
        }
        description.setCircuitId(circuitId);
      
        // DIA, FIA and VOICE have nothing after the circuit id, so the description is complete at
        // this point.
        if (type == TWCEthernetServiceType.DIA) {
            //nothing else to do
        } else if (type == TWCEthernetServiceType.FIA) { // FIA and DIA have the same format
            //nothing else to do
        } else if (type == TWCEthernetServiceType.VOICE) {
            //nothing else to do
        } else if (type.getInternalServiceType() == EthernetServiceType.ELINE) {
            fromELineDescriptionString(description, parts);
        } else if (type == TWCEthernetServiceType.ELAN) {
            fromETreeOrELANDescriptionString(description, parts);
        } else if (type == TWCEthernetServiceType.ETREE) {
            fromETreeOrELANDescriptionString(description, parts);
        } else if (type == TWCEthernetServiceType.UNKNOWN_VIDEO) {
            // For UNKNOWN_VIDEO, the shape of the fifth field decides the format: a "VPLS" start
            // is read as ELAN/ETree, and anything else, including a missing field, as E-Line.
            if(parts.length > 4 && parts[4].startsWith("VPLS")) {
                // this is an ETree or ELAN description with unknown type
                return fromETreeOrELANDescriptionString(description, parts);
            } else {
                // otherwise treat it as an E-Line description
                return fromELineDescriptionString(description, parts);
            }
        } else {
            // Any other type, such as VIDEO_ETREE, keeps the parsed customer and circuit fields
            // but is marked with an error.
            return badDescription("The service type in the description is unknown: "+typeStr, description);
        }
        return description;
    }

    public static TWCServiceInterfaceDescription buildUnknownDescription() {
        // Gives an UNKNOWN-typed placeholder with a null prefix, without setting a parse error.
        return new TWCServiceInterfaceDescription(TWCEthernetServiceType.UNKNOWN, null);
    }

    /**
     * Truncates the description string if its length is greater than the maximum length specified.
     * If the description string has at least four colon-separated fields, characters are removed
     * from the end of the third (customer) field first; otherwise the entire description is cut
     * to the maximum length.
     *
     * @param descriptionString the description string to truncate if necessary.
     * @param maximumLength the maximum length of the description string.
     * @return the description string.
     */
    public static String truncateInterfaceDescriptionIfRequired(String descriptionString, int maximumLength) {
        // Checked before the null test, so a zero or negative limit throws even for a null
        // description.
        if (maximumLength <= 0) {
            throw new IllegalArgumentException("Maximum length of a description field must be greater than 0");
        }

        // A null description gives 0 here and is returned unchanged as null.
        int toRemove = descriptionString != null ? descriptionString.length() - maximumLength : 0;

        if (toRemove <= 0) {
            // no truncation necessary
            return descriptionString;
        }

        // Example: "P:L:ABCDEFGH:C1" (15 characters) with a limit of 12 gives toRemove 3, so the
        // customer field becomes "ABCDE" and the result is "P:L:ABCDE:C1". Characters come off the
        // end of name@address, so the address loses characters first. With fewer than four parts
        // there is no customer field to shorten, so the string is simply cut.
        String [] parts = descriptionString.split(":");
        if (parts.length < 4) {
        	return descriptionString.substring(0, maximumLength);
        }
        //reconstruct description removing from the customer name
        String truncated = parts[0] + ":" + parts[1]
        		+ ":" + (parts[2].length() <= toRemove ? "" : parts[2].substring(0, parts[2].length() - toRemove)) + ":";
        // Fields from the circuit id onward are rejoined with colons, since split removed the
        // separators.
        for (int i = 3; i < parts.length; i++) {
        	truncated += (i > 3 ? ":" : "") + parts[i];
        }
        // split dropped the trailing empty fields, so one trailing colon is restored to keep the
        // empty last field.
        if (descriptionString.endsWith(":")) {
        	truncated += ":";
        }
        // When the customer field is shorter than the excess, it is emptied, and the rest is cut
        // from the end to meet the limit.
        if (truncated.length() <= maximumLength)  {
            return truncated;
        } else {
            return  truncated.substring(0, maximumLength);
        }
    }

    @Override
    public String toString() {
        return "[descriptionParseError=" + getDescriptionParseError() + ", prefix=" + prefix + ", type=" + type + ", role=" + role  +
                ", customerName=" + customerName + ", circuitId=" + circuitId +
                ", customerAddress="+ customerAddress + ", elineRemoteAddress=" + elineRemoteAddress +
                ", virtualCircuitId=" + virtualCircuitId +
                "]";
    }
}
