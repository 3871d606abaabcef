/*
 * Holds a single EnumSet constant, UNKNOWN with ID 1; the private constructor allows no other
 * instances.
 */
package com.cyvovex.oss.shared.type;

public class CTP extends EnumSet {

    private static final long serialVersionUID = 1L;

    private CTP(int id, String name) {
        super(id, name);
    }

    public static final int UNKNOWN_ID = 1;

    public static final CTP UNKNOWN = new CTP(UNKNOWN_ID, "Unknown");


}
