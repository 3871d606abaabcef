/*
 * Deprecated rack kinds with only Unknown (1) and Generic (2); the final class and private
 * constructor allow no further values.
 */
package com.cyvovex.oss.shared.type;

@Deprecated
public final class RackType extends EnumSet {

    public static final int UNKNOWN_ID = 1;
    public static final int GENERIC_ID = 2;

    private RackType(int id, String label) {
        super(id, label);
    }

    public static final RackType UNKNOWN = new RackType(UNKNOWN_ID, "Unknown");
    public static final RackType GENERIC = new RackType(GENERIC_ID, "Generic");
}
