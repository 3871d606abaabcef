package com.cyvovex.oss.shared.type;

/**
 * This class defines the signal types.
 */
public class SignalType extends EnumSet {

    /**
     * IDs start at 0. The constructor is protected, so subclasses may add signal types, but they
     * must avoid IDs 0 and 1.
     */
    public static final int SONET_ID = 0;

    public static final int SDH_ID = 1;

    public static final SignalType SONET = new SignalType(SONET_ID, "SONET");

    public static final SignalType SDH = new SignalType(SDH_ID, "SDH");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be protected
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    protected SignalType(int ID, String label) {
        super(ID, label);
    }
}
