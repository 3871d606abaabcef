/*
 * Defines the fixed set of optical facility kinds as shared constant instances, each pairing an
 * int id with a display label, and maps each kind to the signal layer it carries. The int ids let
 * getAssociatedSignalId compare the inherited m_id against plain constants, while the instances
 * are what callers pass around. The class is final with a private constructor, so no outside code
 * can construct more than the twenty-two constants below.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class enumerates the types of facilities available for Optical network element
 * equipment.
 */
public final class FacilityType extends EnumSet {
	/**
	 * Ids run 1 to 22 with no gaps, but OMS1s, OMS8s and OMS80s sit at 17–19 rather than next to
	 * their plain OMS counterparts, so id order does not follow family order.
	 */
	public static final int PHY_ID        = 1;
	public static final int OSC_ID        = 2;
	public static final int OTS1_ID       = 3;
	public static final int OTS8_ID       = 4;
        public static final int OTS80_ID      = 5;
	public static final int OTS160_ID     = 6;
	public static final int OMS1_ID       = 7;
	public static final int OMS8_ID       = 8;
        public static final int OMS80_ID      = 9;
        public static final int OTU3_ID       = 10;
	public static final int OTU2_ID       = 11;
	public static final int ODU3_ID       = 12;
        public static final int ODU2_ID       = 13;
        public static final int ODU1_ID       = 14;
        public static final int OTP_ID        = 15;
        public static final int XGBE_ID       = 16;
	public static final int OMS1s_ID      = 17;
        public static final int OMS8s_ID      = 18;
        public static final int OMS80s_ID     = 19;
	public static final int OCH_ID        = 20;
        public static final int CTP_ID        = 21;
        public static final int LTP_ID        = 22;
		
	/**
	 * Each instance reuses its matching _ID constant, so an id and its instance must be changed
	 * together when a kind is added or renumbered.
	 */
	public static final FacilityType PHY      = new FacilityType(PHY_ID, "PHY");
	public static final FacilityType OSC      = new FacilityType(OSC_ID, "OSC");
	public static final FacilityType OTS1     = new FacilityType(OTS1_ID, "OTS1");
	public static final FacilityType OTS8     = new FacilityType(OTS8_ID, "OTS8");
        public static final FacilityType OTS80    = new FacilityType(OTS80_ID, "OTS80");
	public static final FacilityType OTS160   = new FacilityType(OTS160_ID, "OTS160");
	public static final FacilityType OMS1     = new FacilityType(OMS1_ID, "OMS1");
	public static final FacilityType OMS8     = new FacilityType(OMS8_ID, "OMS8");
        public static final FacilityType OMS80    = new FacilityType(OMS80_ID, "OMS80"); 
        public static final FacilityType OTU3     = new FacilityType(OTU3_ID, "OTU3");
	public static final FacilityType OTU2     = new FacilityType(OTU2_ID, "OTU2");
	public static final FacilityType ODU3     = new FacilityType(ODU3_ID, "ODU3");        
        public static final FacilityType ODU2     = new FacilityType(ODU2_ID, "ODU2"); 
        public static final FacilityType ODU1     = new FacilityType(ODU1_ID, "ODU1");
        public static final FacilityType OTP      = new FacilityType(OTP_ID, "OTP"); 
        public static final FacilityType XGBE     = new FacilityType(XGBE_ID, "XGBE");
        public static final FacilityType OMS1s    = new FacilityType(OMS1s_ID, "OMS1s");
        public static final FacilityType OMS8s    = new FacilityType(OMS8s_ID, "OMS8s");
        public static final FacilityType OMS80s   = new FacilityType(OMS80s_ID, "OMS80s");
        public static final FacilityType OCH      = new FacilityType(OCH_ID, "OCH");
        public static final FacilityType CTP      = new FacilityType(CTP_ID, "CTP");
        public static final FacilityType LTP      = new FacilityType(LTP_ID, "LTP");

	private FacilityType(int id, String value) {
		super(id, value);
	}

        /* The SignalId associated with this facility type */
	public SignalId getAssociatedSignalId() {
		if (m_id == PHY_ID) {
			return SignalId.PHY;
		} else if (m_id == OSC_ID) {
			return SignalId.MGT;
		} else if (m_id == OTS1_ID || m_id == OTS8_ID || m_id == OTS80_ID || m_id == OTS160_ID) {
			return SignalId.OTS;
		} else if (m_id == OMS1_ID || m_id == OMS8_ID || m_id == OMS80_ID || m_id == OMS1s_ID || m_id == OMS8s_ID || m_id == OMS80s_ID) {
			return SignalId.OMS;
		} else if (m_id == OTU3_ID || m_id == OTU2_ID || m_id == OCH_ID) {
			return SignalId.OCHS;
		} else if (m_id == ODU3_ID) {
			return SignalId.ODU3;
		} else if (m_id == ODU2_ID) {
			return SignalId.ODU2;
		} else if (m_id == ODU1_ID) {
			return SignalId.ODU1;
		} else if (m_id == OTP_ID) {
			return SignalId.SONETSDH;
                } else if (m_id == XGBE_ID) {
			return SignalId.GBE;
		} else {
			return null;
		}
    }
}
