package com.cyvovex.shared.type.inventory.service;

/**
 * Ethernet service type.
 *
 */
public enum EthernetServiceType {
    DIA("DIA"),
    ELINE("E-Line"),
    ELAN("E-LAN"),
    ETREE("E-Tree"),
    UNKNOWN("Unknown");

    private String displayString;

    private EthernetServiceType(String displayString) {
        this.displayString = displayString;
    }

    /**
     * Returns true if the path type is a VPLS type.  This is true for both the E-LAN and E-Tree types.
     *
     * @return true if E-LAN or E-Tree, otherwise false
     */
    public boolean isVPLS() {
        // Only E-LAN and E-Tree count as VPLS. DIA, E-Line and UNKNOWN return false.
        return ((this == ELAN) || (this == ETREE));
    }



    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
        // Labels like "E-LAN" differ from the constant names.
        return displayString;
    }

}
