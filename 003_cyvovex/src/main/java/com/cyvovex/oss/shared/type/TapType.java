package com.cyvovex.oss.shared.type;

/**
 * This class defines the tap types.
 */
public class TapType extends EnumSet {

    /**
     * IDs start at 0. Labels are upper case and match the constant names.
     */
    public static final int DUAL_ID = 0;

    public static final int SINGLE_ID = 1;

    public static final TapType DUAL = new TapType(DUAL_ID, "DUAL");

    public static final TapType SINGLE = new TapType(SINGLE_ID, "SINGLE");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be protected
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    protected TapType(int ID, String label) {
        // The constructor is protected, so subclasses may add tap types, but they must use IDs
        // other than 0 and 1.
        super(ID, label);
    }
}
