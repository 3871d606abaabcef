/*
 * Deprecated slot type with two values, Unknown at ID 1 and Generic at ID 2. The final class and
 * private constructor keep these the only instances built through it.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class defines the types of slots.
 */
@Deprecated
public final class SlotType extends EnumSet {

    public static final int UNKNOWN_ID = 1;

    public static final int GENERIC_ID = 2;

    public static final SlotType UNKNOWN = new SlotType(UNKNOWN_ID, "Unknown");

    public static final SlotType GENERIC = new SlotType(GENERIC_ID, "Generic");

    private SlotType(int ID, String label) {
        super(ID, label);
    }

}
