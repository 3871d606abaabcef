/*
 * Deprecated fixed set of managed-object secondary states, each pairing an int ID with a short
 * text label. The int constants come first and are passed to a private constructor that builds one
 * instance per ID. That gives 69 instances whose labels are spelled exactly like their field
 * names. Because the class is final and its constructor private, only the field initializers below
 * can create values through this constructor. Callers can work either with the int IDs or with the
 * instances.
 */
package com.cyvovex.oss.shared.type;

/**
 * Enumerated type of the secondary states of managed objects.
 */
@Deprecated
public final class SecondaryState extends EnumSet {

    /**
     * The IDs run 1 through 68 without gaps in the order they are declared, with one out-of-run
     * value further down. There is no ID 0. As static final ints with constant initializers they
     * are compile-time constants. They can serve as switch case labels, and the compiler copies
     * their values into any class that uses them, so renumbering one means recompiling every
     * caller.
     */
    public static final int ACT_ID = 1;
    public static final int AINS_ID = 2;
    public static final int BLKD_ID = 3;
    public static final int BUSY_ID = 4;
    public static final int CEMA_ID = 5;
    public static final int COMB_ID = 6;
    public static final int DCHL_ID = 7;
    public static final int DGN_ID = 8;
    public static final int DISCD_ID = 9;
    public static final int DSBLD_ID = 10;
    public static final int EX_ID = 11;
    public static final int FAF_ID = 12;
    public static final int FEPO_ID = 13;
    public static final int FLT_ID = 14;
    public static final int FRCD_ID = 15;
    public static final int IDLE_ID = 16;
    public static final int IDLERCV_ID = 17;
    public static final int IDLETRMT_ID = 18;
    public static final int INHIP_ID = 19;
    public static final int L1ACT_ID = 20;
    public static final int L1DEACT_ID = 21;
    public static final int LKDO_ID = 22;
    public static final int LPBK_ID = 23;
    public static final int MEA_ID = 24;
    public static final int MON_ID = 25;
    public static final int MT_ID = 26;
    public static final int MTCELIMD_ID = 27;
    public static final int NALM_ID = 28;
    public static final int NALMNR_ID = 29;

    /**
     * NALMDEA sits outside the 1 to 68 run at 100, and numbering picks up again at 30 on the next
     * line. Adding it did not shift any existing ID, but it also means the IDs are not one
     * contiguous range. For example, a loop over 1 to 68 would reach every other state but not
     * this one. A new state must avoid both the run and 100.
     */
    public static final int NALMDEA_ID = 100;
    public static final int NALMCD_ID = 30;
    public static final int NALMQI_ID = 31;
    public static final int NALMTI_ID = 32;
    public static final int NBK_ID = 33;
    public static final int OVFL_ID = 34;
    public static final int PMI_ID = 35;
    public static final int PPS_ID = 36;
    public static final int PRI_ID = 37;
    public static final int PRTCL_ID = 38;
    public static final int PSE_ID = 39;
    public static final int PSI_ID = 40;
    public static final int PWR_ID = 41;
    public static final int RAR_ID = 42;
    public static final int RDLD_ID = 43;
    public static final int SB_ID = 44;
    public static final int SDEA_ID = 45;
    public static final int SDEE_ID = 46;
    public static final int SGEO_ID = 47;
    public static final int SGES_ID = 48;
    public static final int SO_ID = 49;
    public static final int ST_ID = 50;
    public static final int STBYC_ID = 51;
    public static final int STBYH_ID = 52;
    public static final int STBYI_ID = 53;
    public static final int STBYS_ID = 54;
    public static final int SWDL_ID = 55;
    public static final int SWTCH_ID = 56;
    public static final int SWTI_ID = 57;
    public static final int SWTO_ID = 58;
    public static final int SWUL_ID = 59;
    public static final int TRD_ID = 60;
    public static final int TRMB_ID = 61;
    public static final int TRMF_ID = 62;
    public static final int TRMT_ID = 63;
    public static final int TS_ID = 64;
    public static final int TSTF_ID = 65;
    public static final int UAS_ID = 66;
    public static final int UEQ_ID = 67;
    /**
     * WRK at 68 is the top of the contiguous run, so 69 is the next free value that keeps the run
     * unbroken.
     */
    public static final int WRK_ID = 68;

    /**
     * Each instance takes its ID from the matching constant above and uses its own field name as
     * the label, for example ID 1 with label "ACT". The instances are built once, in textual
     * order, when the class is initialized. Since the IDs are compile-time constants, they are
     * already fixed by then regardless of declaration order.
     */
    public static final SecondaryState ACT = new SecondaryState(ACT_ID, "ACT");

    public static final SecondaryState AINS = new SecondaryState(AINS_ID, "AINS");

    public static final SecondaryState BLKD = new SecondaryState(BLKD_ID, "BLKD");

    public static final SecondaryState BUSY = new SecondaryState(BUSY_ID, "BUSY");

    public static final SecondaryState CEMA = new SecondaryState(CEMA_ID, "CEMA");

    public static final SecondaryState COMB = new SecondaryState(COMB_ID, "COMB");

    public static final SecondaryState DCHL = new SecondaryState(DCHL_ID, "DCHL");

    public static final SecondaryState DGN = new SecondaryState(DGN_ID, "DGN");

    public static final SecondaryState DISCD = new SecondaryState(DISCD_ID, "DISCD");

    public static final SecondaryState DSBLD = new SecondaryState(DSBLD_ID, "DSBLD");

    public static final SecondaryState EX = new SecondaryState(EX_ID, "EX");

    public static final SecondaryState FAF = new SecondaryState(FAF_ID, "FAF");

    public static final SecondaryState FEPO = new SecondaryState(FEPO_ID, "FEPO");

    public static final SecondaryState FLT = new SecondaryState(FLT_ID, "FLT");

    public static final SecondaryState FRCD = new SecondaryState(FRCD_ID, "FRCD");

    public static final SecondaryState IDLE = new SecondaryState(IDLE_ID, "IDLE");

    public static final SecondaryState IDLERCV = new SecondaryState(IDLERCV_ID, "IDLERCV");

    public static final SecondaryState IDLETRMT = new SecondaryState(IDLETRMT_ID, "IDLETRMT");

    public static final SecondaryState INHIP = new SecondaryState(INHIP_ID, "INHIP");

    public static final SecondaryState L1ACT = new SecondaryState(L1ACT_ID, "L1ACT");

    public static final SecondaryState L1DEACT = new SecondaryState(L1DEACT_ID, "L1DEACT");

    public static final SecondaryState LKDO = new SecondaryState(LKDO_ID, "LKDO");

    public static final SecondaryState LPBK = new SecondaryState(LPBK_ID, "LPBK");

    public static final SecondaryState MEA = new SecondaryState(MEA_ID, "MEA");

    public static final SecondaryState MON = new SecondaryState(MON_ID, "MON");

    public static final SecondaryState MT = new SecondaryState(MT_ID, "MT");

    public static final SecondaryState MTCELIMD = new SecondaryState(MTCELIMD_ID, "MTCELIMD");

    public static final SecondaryState NALM = new SecondaryState(NALM_ID, "NALM");

    public static final SecondaryState NALMNR = new SecondaryState(NALMNR_ID, "NALMNR");

    /**
     * NALMCD and NALMDEA are built here in the opposite order to their ID declarations. Only the
     * ID passed in matters, not the position in this list, so the two orders need not match.
     */
    public static final SecondaryState NALMCD = new SecondaryState(NALMCD_ID, "NALMCD");

    public static final SecondaryState NALMDEA = new SecondaryState(NALMDEA_ID, "NALMDEA");

    public static final SecondaryState NALMQI = new SecondaryState(NALMQI_ID, "NALMQI");

    public static final SecondaryState NALMTI = new SecondaryState(NALMTI_ID, "NALMTI");

    public static final SecondaryState NBK = new SecondaryState(NBK_ID, "NBK");

    public static final SecondaryState OVFL = new SecondaryState(OVFL_ID, "OVFL");

    public static final SecondaryState PMI = new SecondaryState(PMI_ID, "PMI");

    public static final SecondaryState PPS = new SecondaryState(PPS_ID, "PPS");

    public static final SecondaryState PRI = new SecondaryState(PRI_ID, "PRI");

    public static final SecondaryState PRTCL = new SecondaryState(PRTCL_ID, "PRTCL");

    public static final SecondaryState PSE = new SecondaryState(PSE_ID, "PSE");

    public static final SecondaryState PSI = new SecondaryState(PSI_ID, "PSI");

    public static final SecondaryState PWR = new SecondaryState(PWR_ID, "PWR");

    public static final SecondaryState RAR = new SecondaryState(RAR_ID, "RAR");

    public static final SecondaryState RDLD = new SecondaryState(RDLD_ID, "RDLD");

    public static final SecondaryState SB = new SecondaryState(SB_ID, "SB");

    public static final SecondaryState SDEA = new SecondaryState(SDEA_ID, "SDEA");

    public static final SecondaryState SDEE = new SecondaryState(SDEE_ID, "SDEE");

    public static final SecondaryState SGEO = new SecondaryState(SGEO_ID, "SGEO");

    public static final SecondaryState SGES = new SecondaryState(SGES_ID, "SGES");

    public static final SecondaryState SO = new SecondaryState(SO_ID, "SO");

    public static final SecondaryState ST = new SecondaryState(ST_ID, "ST");

    public static final SecondaryState STBYC = new SecondaryState(STBYC_ID, "STBYC");

    public static final SecondaryState STBYH = new SecondaryState(STBYH_ID, "STBYH");

    public static final SecondaryState STBYI = new SecondaryState(STBYI_ID, "STBYI");

    public static final SecondaryState STBYS = new SecondaryState(STBYS_ID, "STBYS");

    public static final SecondaryState SWDL = new SecondaryState(SWDL_ID, "SWDL");

    public static final SecondaryState SWTCH = new SecondaryState(SWTCH_ID, "SWTCH");

    public static final SecondaryState SWTI = new SecondaryState(SWTI_ID, "SWTI");

    public static final SecondaryState SWTO = new SecondaryState(SWTO_ID, "SWTO");

    public static final SecondaryState SWUL = new SecondaryState(SWUL_ID, "SWUL");

    public static final SecondaryState TRD = new SecondaryState(TRD_ID, "TRD");

    public static final SecondaryState TRMB = new SecondaryState(TRMB_ID, "TRMB");

    public static final SecondaryState TRMF = new SecondaryState(TRMF_ID, "TRMF");

    public static final SecondaryState TRMT = new SecondaryState(TRMT_ID, "TRMT");

    public static final SecondaryState TS = new SecondaryState(TS_ID, "TS");

    public static final SecondaryState TSTF = new SecondaryState(TSTF_ID, "TSTF");

    public static final SecondaryState UAS = new SecondaryState(UAS_ID, "UAS");

    public static final SecondaryState UEQ = new SecondaryState(UEQ_ID, "UEQ");

    public static final SecondaryState WRK = new SecondaryState(WRK_ID, "WRK");

    /**
     * Class constructor.
     * 
     * @param id The numerical ID of the state.
     * @param label A string that holds a label for the state.
     */
    private SecondaryState(int id, String label) {
        // This constructor passes the ID and label to EnumSet unchanged and checks neither itself.
        // Keeping each ID and label distinct therefore depends entirely on the constant list
        // above.
        super(id, label);
    }

}
