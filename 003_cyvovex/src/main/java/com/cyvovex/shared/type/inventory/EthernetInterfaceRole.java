/*
 * Defines a fixed set of Ethernet interface roles as singleton instances of the EnumSet base
 * class, each pairing a numeric ID with a display name. The class is final and its constructor
 * private, so other code cannot create roles beyond the six declared here.
 */
package com.cyvovex.shared.type.inventory;

import com.cyvovex.oss.shared.type.EnumSet;

public final class EthernetInterfaceRole extends EnumSet{
    private static final long serialVersionUID = 1L;

    /**
     * The IDs run from 1 to 6 without gaps and are compile-time constants, so they can serve as
     * switch case labels. Each ID is passed to its matching instance below.
     */
    public static final int UNI_ID              = 1;
    public static final int NNI_ID              = 2;
    public static final int E_NNI_ID              = 3;
    public static final int I_NNI_ID              = 4;
    public static final int NOT_REPORTED_ID        = 5;
    public static final int OTHER_ID              = 6;

    public static final EthernetInterfaceRole UNI         = new EthernetInterfaceRole(UNI_ID, "UNI");
    public static final EthernetInterfaceRole NNI         = new EthernetInterfaceRole(NNI_ID, "NNI");
    public static final EthernetInterfaceRole E_NNI         = new EthernetInterfaceRole(E_NNI_ID, "E-NNI");
    public static final EthernetInterfaceRole I_NNI         = new EthernetInterfaceRole(I_NNI_ID, "I-NNI");
    public static final EthernetInterfaceRole NOT_REPORTED   = new EthernetInterfaceRole(NOT_REPORTED_ID, "Not reported");
    public static final EthernetInterfaceRole OTHER         = new EthernetInterfaceRole(OTHER_ID, "Other");
    /**
     * @param id Symbolic ID of the element.
     * @param name Descriptive name of the element.
     */
    private EthernetInterfaceRole(int id, String name) {
        super(id, name);
    }
}
