package com.cyvovex.oss.shared.type;

/**
 * The TTP enum models the TTP represented by a managed object.
 */

public class TTP extends EnumSet {

    /**
     * Serialization version of the class
     */
    private static final long serialVersionUID = 1L;

    /**
     * An unknown value.
     */
    public static final int UNKNOWN_ID = 1;

    /**
     * Unknown instance
     */
    public static final TTP UNKNOWN = new TTP(UNKNOWN_ID, "Unknown");

    /**
     * Private constructor for class
     * @param ID ID of new instance
     * @param label Label of the instance
     */
    private TTP(int ID, String label) {
        // The constructor is private, so UNKNOWN, with ID 1, is the only TTP instance.
        super(ID, label);
    }
}
