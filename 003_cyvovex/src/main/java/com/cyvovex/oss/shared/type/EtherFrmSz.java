/*
 * Gives three Ethernet frame size values with ids 0 to 2: unknown, a fixed size of 1548 and jumbo.
 */
package com.cyvovex.oss.shared.type;

/**
 * Enumeration for Ether Frame Sizes
 * 
 */

public class EtherFrmSz extends EnumSet {
    
    public static final int UNKNOWN_ID = 0;
    /**
     * The label is the digits "1548" while the id is 1, so the id does not encode the size.
     */
    public static final int SZ_1548_ID = 1;
    public static final int JUMBO_ID = 2;
        
    
    
    public static final EtherFrmSz UNKNOWN = new EtherFrmSz (UNKNOWN_ID, "UNKNOWN");
    public static final EtherFrmSz SZ_1548 = new EtherFrmSz (SZ_1548_ID, "1548");
    public static final EtherFrmSz JUMBO = new EtherFrmSz (JUMBO_ID, "JUMBO");
    
    

    protected EtherFrmSz(int id, String label) {
        super(id, label);

    }

    

}
