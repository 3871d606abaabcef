package com.cyvovex.oss.shared.type;

/**
 * This class defines the bit error rate thresholds for signal fail.
 */
public class SigFailBERThresholds extends EnumSet {

    /**
     * The threshold 1E-n gets ID n - 3 here. So EMINUS5 has ID 2, whereas the same rate is ID 0 in
     * SigDegBERThresholds. IDs are not shared between the two classes.
     */
    public static final int EMINUS3_ID = 0;

    public static final int EMINUS4_ID = 1;

    public static final int EMINUS5_ID = 2;

    public static final SigFailBERThresholds EMINUS3 = new SigFailBERThresholds(
            EMINUS3_ID, "1E-3");

    public static final SigFailBERThresholds EMINUS4 = new SigFailBERThresholds(
            EMINUS4_ID, "1E-4");

    public static final SigFailBERThresholds EMINUS5 = new SigFailBERThresholds(
            EMINUS5_ID, "1E-5");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be protected
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    protected SigFailBERThresholds(int ID, String label) {
        super(ID, label);
    }
}
