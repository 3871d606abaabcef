package com.cyvovex.oss.shared.type;

/**
 * This class defines the bit error rate thresholds for signal degrade.
 */
public class SigDegBERThresholds extends EnumSet {

    /**
     * The threshold 1E-n gets ID n - 5. For example, EMINUS7 has ID 2 and label "1E-7". A higher
     * ID therefore means a smaller error-rate threshold.
     */
    public static final int EMINUS5_ID = 0;

    public static final int EMINUS6_ID = 1;

    public static final int EMINUS7_ID = 2;

    public static final int EMINUS8_ID = 3;

    public static final int EMINUS9_ID = 4;

    public static final SigDegBERThresholds EMINUS5 = new SigDegBERThresholds(
            EMINUS5_ID, "1E-5");

    public static final SigDegBERThresholds EMINUS6 = new SigDegBERThresholds(
            EMINUS6_ID, "1E-6");

    public static final SigDegBERThresholds EMINUS7 = new SigDegBERThresholds(
            EMINUS7_ID, "1E-7");

    public static final SigDegBERThresholds EMINUS8 = new SigDegBERThresholds(
            EMINUS8_ID, "1E-8");

    public static final SigDegBERThresholds EMINUS9 = new SigDegBERThresholds(
            EMINUS9_ID, "1E-9");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be protected
     * and the type should be made available as publicly accessible static final objects. 
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value. 
     */
    protected SigDegBERThresholds(int ID, String label) {
        // The constructor is protected, so a subclass can add thresholds. They must avoid IDs 0 to
        // 4.
        super(ID, label);
    }
}
