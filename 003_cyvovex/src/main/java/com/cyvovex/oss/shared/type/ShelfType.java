package com.cyvovex.oss.shared.type;

/**
 * This class defines the types of shelves.
 */
@Deprecated
public class ShelfType extends EnumSet {

    /**
     * IDs run from 1 to 5.
     */
    public static final int UNKNOWN_ID = 1;

    public static final int GENERIC_ID = 2;

    public static final int CHASSIS_ID = 3;

    public static final int MAIN_ID = 4;

    public static final int INTERFACE_ID = 5;

    public static final ShelfType UNKNOWN = new ShelfType(UNKNOWN_ID, "Unknown");

    public static final ShelfType GENERIC = new ShelfType(GENERIC_ID, "Generic");

    public static final ShelfType CHASSIS = new ShelfType(CHASSIS_ID, "Chassis");

    public static final ShelfType MAIN = new ShelfType(MAIN_ID, "Main");

    public static final ShelfType INTERFACE = new ShelfType(INTERFACE_ID, "Interface");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be protected
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    protected ShelfType(int ID, String label) {
        // The constructor is protected, so subclasses can define further shelf types. Any they add
        // must use IDs other than 1 to 5.
        super(ID, label);
    }

}
