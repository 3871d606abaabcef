/*
 * Names the three uses of an SNMP community string, Read, Write and Trap, with ids 1 to 3; the
 * final class and private constructor prevent further values.
 */
package com.cyvovex.oss.shared.type;

public final class SNMPCommunityStringType extends EnumSet {
    public final static int READ_ID = 1;
    public final static int WRITE_ID = 2;
    public final static int TRAP_ID = 3;


    public final static SNMPCommunityStringType READ = new SNMPCommunityStringType(READ_ID, "Read");
    public final static SNMPCommunityStringType WRITE = new SNMPCommunityStringType(WRITE_ID, "Write");
    public final static SNMPCommunityStringType TRAP = new SNMPCommunityStringType(TRAP_ID, "Trap");

    private SNMPCommunityStringType(int id, String label) {
        super(id, label);
    }
}
