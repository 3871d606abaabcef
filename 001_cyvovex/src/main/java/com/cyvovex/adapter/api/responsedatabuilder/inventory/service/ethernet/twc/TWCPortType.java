package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;

/**
 * Possible identities for node interfaces as written in their respective descriptions.
 */
public enum TWCPortType {

    // standard port types

    CORE("CORE", EthernetInterfaceRole.I_NNI, null, false),
    /**
     * The third argument is the role of the downstream NE reached through this port. A null there
     * becomes UNKNOWN.
     */
    AGG("AGG", EthernetInterfaceRole.I_NNI, EthernetServiceEndpointRole.AGG_CLOUD, false),
    MTU("MTU", EthernetInterfaceRole.I_NNI, EthernetServiceEndpointRole.AGG, false),
    MDU("MDU", EthernetInterfaceRole.I_NNI, null, false),
    CPE("CPE", EthernetInterfaceRole.I_NNI, EthernetServiceEndpointRole.CE, false),
    WAP("WAP", EthernetInterfaceRole.I_NNI, null, false),
    UPLINK("UPLINK", EthernetInterfaceRole.I_NNI, null, false),
    /**
     * A null interface role is stored as NOT_REPORTED.
     */
    LAG("LAG", null, null, false),
    RING("RING", EthernetInterfaceRole.I_NNI, null, false),
    REMCORE("REMCORE", EthernetInterfaceRole.I_NNI, null, false),
    OTHER("OTHER", EthernetInterfaceRole.I_NNI, null, false),

    // dedicated NNI types
    @Deprecated
    ENNI("ENNI", EthernetInterfaceRole.E_NNI, EthernetServiceEndpointRole.NOT_APPLICABLE, true),
    /**
     * NNI types count as EVP endpoints, like EVP and EVP_UNI.
     */
    NNI0("NNI0", EthernetInterfaceRole.E_NNI, EthernetServiceEndpointRole.NOT_APPLICABLE, true),
    NNI1("NNI1", EthernetInterfaceRole.E_NNI, EthernetServiceEndpointRole.NOT_APPLICABLE, true),
    NNI2("NNI2", EthernetInterfaceRole.E_NNI, EthernetServiceEndpointRole.NOT_APPLICABLE, true),

    // user-facing types
    UNI("UNI", EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE, false),
    /**
     * The label "EP-UNI" differs from the constant name, so valueOf accepts only "EP_UNI".
     * getPortType accepts both forms.
     */
    EP_UNI("EP-UNI", EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE, false),
    EVP("EVP", EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE, true),
    EVP_UNI("EVP-UNI", EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE, true),
    UNKNOWN("UNKNOWN", null, null, false);

    private String descriptionStringLabel;
    private EthernetInterfaceRole interfaceRole;
    private EthernetServiceEndpointRole downstreamNERole;

    /**
     * Indicates if ifaces of this type constitute EVP endpoints or not.
     */
    private boolean isEVP;

    private TWCPortType(String descriptionStringLabel, EthernetInterfaceRole ifRole, EthernetServiceEndpointRole downstreamNERole, boolean isEVP) {
        this.descriptionStringLabel = descriptionStringLabel;
        // Null roles are replaced here, so the role getters never return null.
        this.interfaceRole = (ifRole != null ? ifRole : EthernetInterfaceRole.NOT_REPORTED);
        this.downstreamNERole = (downstreamNERole != null ? downstreamNERole : EthernetServiceEndpointRole.UNKNOWN);
        this.isEVP = isEVP;
    }

    public String getDescriptionStringLabel() {
        return descriptionStringLabel;
    }

    public EthernetInterfaceRole getExpectedInterfaceRole() {
        return interfaceRole;
    }

    public EthernetServiceEndpointRole getDownstreamNERole() {
        return downstreamNERole;
    }

    /**
     * Indicates if ifaces of this type constitute EVP endpoints or not.
     */
    public boolean isEVP() {
        return isEVP;
    }

    /**
     * toString gives the label, so for EP_UNI and EVP_UNI, valueOf(toString()) throws; use
     * getPortType to round-trip.
     */
    @Override
    public String toString() {
        return descriptionStringLabel;
    }

    /**
     * Returns the enum constant of this type with the specified name.
     * If no constant has that name, the constant whose description
     * string label equals the value is returned instead.
     *
     * @param value a constant name or a description string label
     * @return the matching enum constant, or {@link #UNKNOWN} if none matches
     */
    public static TWCPortType getPortType(String value){
        TWCPortType type = UNKNOWN;
        try {
            type = TWCPortType.valueOf(value);
        }
        catch(IllegalArgumentException iae){
            // fall back to matching the description string label
            for (TWCPortType i : TWCPortType.values()) {
                // The comparison is case-sensitive. The labels are unique, so at most one constant
                // matches.
                if (i.getDescriptionStringLabel().equals(value)) {
                    type = i;
                }
            }
        }
        return type;
    }

}
