/*
 * Lists four duplex modes, Unknown, Half, Full and Other, with ids 1 to 4. EthernetAttrs writes
 * these labels into attribute maps and reads them back, so changing a label changes which map
 * strings the EthernetAttrs(Map) constructor accepts.
 */
package com.cyvovex.oss.shared.type;

public final class DuplexMode extends EnumSet {
    
    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    public static final int UNKNOWN_ID = 1;
    public static final int HALF_ID = 2;
    public static final int FULL_ID = 3;
    public static final int OTHER_ID = 4;
 
    public static final DuplexMode UNKNOWN = new DuplexMode(UNKNOWN_ID, "Unknown");
    public static final DuplexMode HALF = new DuplexMode (HALF_ID, "Half");
    public static final DuplexMode FULL = new DuplexMode(FULL_ID, "Full");
    public static final DuplexMode OTHER = new DuplexMode(OTHER_ID, "Other");
    
    private DuplexMode(int i, String label) {
        super(i, label);
    }
}
