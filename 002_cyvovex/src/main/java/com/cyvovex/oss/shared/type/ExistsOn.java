/*
 * Three registered EnumSet constants with ids 1 to 3 and labels Net, Sys and All; the private
 * constructor allows no others.
 */
package com.cyvovex.oss.shared.type;

public final class ExistsOn extends EnumSet {
    public static final int NETWORK_ID = 1, SYSTEM_ID = 2, ALL_ID = 3;
    public static final ExistsOn NETWORK = new ExistsOn(NETWORK_ID, "Net");
    public static final ExistsOn SYSTEM = new ExistsOn(SYSTEM_ID, "Sys");
    public static final ExistsOn ALL = new ExistsOn(ALL_ID, "All");

    private ExistsOn(int id, String label) {
	super(id, label);
    }
}
