/*
 * Defines the link rate values as shared constants. Each constant pairs an int id with a label
 * that is handed to the EnumSet constructor.
 */
package com.cyvovex.oss.shared.type;

public class LinkRate extends EnumSet {

    public static final int UNKNOWN_ID = 0;
    public static final int UNPLUGGED_ID = 1;
    public static final int ONE_GIG_ID = 2;
    public static final int TWO_GIG_ID = 3;

    public static final LinkRate UNKNOWN = new LinkRate(UNKNOWN_ID, "UNKNOWN");
    public static final LinkRate UNPLUGGED = new LinkRate(UNPLUGGED_ID, "UNPLUGGED");
    /**
     * Unlike UNKNOWN and UNPLUGGED, these labels are readable text such as "1 Gigabit" rather than
     * the constant name.
     */
    public static final LinkRate ONE_GIG = new LinkRate(ONE_GIG_ID, "1 Gigabit");
    public static final LinkRate TWO_GIG = new LinkRate(TWO_GIG_ID, "2 Gigabit");

    protected LinkRate(int id, String string) {
        super(id, string);
    }

}
