package com.cyvovex.shared.type.inventory.service;

/**
 * Ethernet service endpoint role.
 *
 */
public enum EthernetServiceEndpointRole {
    PE          ("PE"),
    /**
     * The CE label is "CPE", so the label and the constant name differ here.
     */
    CE          ("CPE"),
    AGG         ("Agg"),
    AGG_CLOUD   ("AggCloud"),
    NOT_APPLICABLE("Not Applicable"),
    UNKNOWN     ("Unknown");

    private String label;



    private EthernetServiceEndpointRole(String label) {
        this.label = label;
    }



    public final String getLabel() {
        return label;
    }



    /**
     * Returns true if the role is an Agg.
     *
     * @return true if the role is either an AGG or AGG_Cloud
     */
    public boolean isAggOrAggCloud() {
        // AGG_CLOUD counts as an Agg. Every other role, including UNKNOWN, returns false.
        return ((this == EthernetServiceEndpointRole.AGG) || (this == EthernetServiceEndpointRole.AGG_CLOUD));
    }



    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
        return label;
    }



}
