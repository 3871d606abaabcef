/*
 * Distinguishes two kinds of equipment holder, slot (id 1) and socket (id 2). The whole class is
 * marked deprecated, so each use of it is flagged.
 */
package com.cyvovex.oss.shared.type;

@Deprecated
public final class EqptHolderType extends EnumSet {
    
    public static final int SLOT_ID = 1;
    public static final int SOCKET_ID = 2;
    
    public static final EqptHolderType SLOT = new EqptHolderType(SLOT_ID, "Slot");
    public static final EqptHolderType SOCKET = new EqptHolderType(SOCKET_ID, "Socket");
    
    private EqptHolderType(int i, String label) {
        super(i, label);
    }
}
