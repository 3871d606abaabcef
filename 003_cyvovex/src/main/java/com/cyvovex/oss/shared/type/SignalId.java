package com.cyvovex.oss.shared.type;

/**
 * This class defines the signal identifiers.
 */
public final class SignalId extends EnumSet {

    /** Unknown signal id */
    public static final int UNKNOWN_ID = 1;
    
    /** Physical signal */
    public static final int PHY_ID = 2;
    
    /** Management signal */
    public static final int MGT_ID = 3;
    
    /** Optical Transport Section (OTS) signal */
    public static final int OTS_ID = 4;
    
    /** Optical Multiplex Section (OMS) signal */
    public static final int OMS_ID = 5;
    
    /** OCHS signal */
    public static final int OCHS_ID = 6;
    
    /** ODU3 signal */
    public static final int ODU3_ID = 7;
    
    /** ODU2 signal */
    public static final int ODU2_ID = 8;
    
    /** ODU1 signal */
    public static final int ODU1_ID = 9;
    
    /** SONET/SDH signal */
    public static final int SONETSDH_ID = 10;
    
    /** Gigabit Ethernet signal */
    public static final int GBE_ID = 11;

    /** Unknown signal id */
    public static final SignalId UNKNOWN = new SignalId(UNKNOWN_ID, "Unknown");
    
    /** PHY signal */
    public static final SignalId PHY = new SignalId(PHY_ID, "PHY");
    
    /** MGT signal */
    public static final SignalId MGT = new SignalId(MGT_ID, "MGT");
    
    /** Optical Transport Section (OTS) signal */
    public static final SignalId OTS = new SignalId(OTS_ID, "OTS");
    
    /** Optical Multiplex Section (OMS) signal */
    public static final SignalId OMS = new SignalId(OMS_ID, "OMS");
    
    /** OCHS signal */
    public static final SignalId OCHS = new SignalId(OCHS_ID, "OCHS");
    
    /** ODU3 signal */
    public static final SignalId ODU3 = new SignalId(ODU3_ID, "ODU3");
    
    /** ODU2 signal */
    public static final SignalId ODU2 = new SignalId(ODU2_ID, "ODU2");
    
    /** ODU1 signal */
    public static final SignalId ODU1 = new SignalId(ODU1_ID, "ODU1");
    
    /** SONET/SDH signal */
    public static final SignalId SONETSDH = new SignalId(SONETSDH_ID, "SONETSDH");
    
    /** Gigabit Ethernet signal */
    public static final SignalId GBE = new SignalId(GBE_ID, "GBE");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be private
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    private SignalId(int ID, String label) {
        // The constructor is private and the class is final, so the eleven constants above are the
        // only SignalId instances. IDs run from 1 to 11 without gaps, with UNKNOWN taking 1.
        // Labels equal the constant names, except UNKNOWN, whose label is Unknown. A new signal
        // needs the next unused ID, 12. It also needs a label that differs from every other label
        // ignoring case, because SupportedEnumHelper keys entries by upper-cased label.
        super(ID, label);
    }
}
