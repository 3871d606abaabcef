/*
 * Gives four support states for event configuration: Unknown (1), NotAvailable (2), On (3) and Off
 * (4).
 */
package com.cyvovex.oss.shared.type;

/**
 * Enumeration for Event configuration support status
 *
 */
public class EventConfigSupportStatus extends EnumSet {
    public static final int UNKNOWN_ID = 1;
    public static final int NOTAVAILABLE_ID = 2;
    public static final int ON_ID = 3;
    public static final int OFF_ID = 4;
    
    public static final EventConfigSupportStatus UNKNOWN = new EventConfigSupportStatus (UNKNOWN_ID, "Unknown");
    public static final EventConfigSupportStatus NOTAVAILABLE = new EventConfigSupportStatus (NOTAVAILABLE_ID, "NotAvailable");
    public static final EventConfigSupportStatus ON = new EventConfigSupportStatus (ON_ID, "On");
    public static final EventConfigSupportStatus OFF = new EventConfigSupportStatus (OFF_ID, "Off");
    
    

    /**
     * Private, so these four are the only instances even though the class is not final, because an
     * outside subclass could not call this constructor.
     */
    private EventConfigSupportStatus(int i, String label) {
        super(i, label);
    }
}
