package com.cyvovex.oss.shared.type;

/**
 * The TraffPGM enum models the TraffPGM represented by a managed object.
 */
public class TraffPGM extends EnumSet {
    
    /**
     * Serialization version of the class
     */
     private static final long serialVersionUID = 1L;

    /** An unknown value. */  
    public static final int UNKNOWN_ID            = 1;

    /** Unknown instance */
    public static final TraffPGM   UNKNOWN = new TraffPGM(UNKNOWN_ID, "Unknown");

    
    /**Private constructor for class
     * @param ID ID of new instance
     * @param label Label of the instance
     */
    private TraffPGM(int ID, String label){
        // The constructor is private, so UNKNOWN, with ID 1, is the only TraffPGM instance.
        super(ID,label);
    }
}
