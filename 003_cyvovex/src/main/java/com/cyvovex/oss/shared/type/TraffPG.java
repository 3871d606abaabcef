package com.cyvovex.oss.shared.type;

/**
 * The TraffPG enum models the TraffPG represented by a managed object.
 */
public class TraffPG extends EnumSet {
    
    /**
     * Serialization version of the class
     */
     private static final long serialVersionUID = 1L;

    /** An unknown value. */  
    public static final int UNKNOWN_ID            = 1;

    /** Unknown instance */
    public static final TraffPG   UNKNOWN = new TraffPG(UNKNOWN_ID, "Unknown");

    
    /**Private constructor for class
     * @param ID ID of new instance
     * @param label Label of the instance
     */
    private TraffPG(int ID, String label){
        // The constructor is private, so UNKNOWN, with ID 1, is the only TraffPG instance.
        super(ID,label);
    }
}
