/*
 * Finer endpoint roles, each with a label and the plain EthernetServiceEndpointRole it maps to,
 * with three CE variants all mapping to CE. fromLabel turns a label back into a constant, toString
 * gives the label, and getAssociatedEthernetServiceEndpointRole gives the coarser role.
 */
package com.cyvovex.shared.type.inventory.service;

/**
 * IDR Ethernet service endpoint role.
 *
 */
public enum IDREthernetServiceEndpointRole {
    PE              ("PE", EthernetServiceEndpointRole.PE),
    /**
     * The label can differ from the constant name: CE is labelled "CPE", and fromLabel matches on
     * that label.
     */
    CE              ("CPE", EthernetServiceEndpointRole.CE),
    CE_ACCESS       ("CE-Access", EthernetServiceEndpointRole.CE),
    CE_NETWORK      ("CE-Network", EthernetServiceEndpointRole.CE),
    AGG             ("Agg", EthernetServiceEndpointRole.AGG),
    AGG_CLOUD       ("AggCloud", EthernetServiceEndpointRole.AGG_CLOUD),
    NOT_APPLICABLE  ("Not Applicable", EthernetServiceEndpointRole.NOT_APPLICABLE),
    UNKNOWN         ("Unknown", EthernetServiceEndpointRole.UNKNOWN);

    private String label;
    private EthernetServiceEndpointRole associatedEthernetServiceEndpointRole;



    private IDREthernetServiceEndpointRole(String displayString, EthernetServiceEndpointRole associatedEthernetServiceEndpointRole) {
        this.label = displayString;
        this.associatedEthernetServiceEndpointRole = associatedEthernetServiceEndpointRole;
    }



    /**
     * Matches the exact, case-sensitive label, not the constant name: "CE-Access" gives CE_ACCESS,
     * but "CE_ACCESS" or "cpe" throws IllegalArgumentException, and a null label throws
     * NullPointerException.
     */
    public final static IDREthernetServiceEndpointRole fromLabel(String label) {
        for (IDREthernetServiceEndpointRole role : values()) {
            if (label.equals(role.getLabel())) {
                return role;
            }
        }
        throw new IllegalArgumentException("No enum constant with label " + label + ".");
    }





    public final String getLabel() {
        return label;
    }



    /**
     * Returns this object's associated (non-IDR) <code>EthernetServiceEndpointRole</code>.
     */
    public EthernetServiceEndpointRole getAssociatedEthernetServiceEndpointRole() {
        return associatedEthernetServiceEndpointRole;
    }



    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
        return label;
    }



}
