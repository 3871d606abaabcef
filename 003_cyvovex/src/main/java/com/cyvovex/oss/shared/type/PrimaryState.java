/*
 * Holds the primary states a resource can report, each as an EnumSet constant whose label repeats
 * the field name. The final class and the private constructor together stop any code outside this
 * class from adding values.
 */
package com.cyvovex.oss.shared.type;

/**
 * Look up for all primary states associated resources
 *
 */
public final class PrimaryState extends EnumSet {

    /**
     * States prefixed IS_ take ids 1 to 4 and those prefixed OOS_ take 5 to 9, with no gaps.
     */
    public static final int IS_ANR_ID = 1;
    public static final int IS_ANRST_ID = 2;
    public static final int IS_NR_ID = 3;
    public static final int IS_RST_ID = 4;
    public static final int OOS_AU_ID = 5;
    public static final int OOS_AUMA_ID = 6;
    public static final int OOS_AURST_ID = 7;
    public static final int OOS_MA_ID = 8;
    public static final int OOS_MAANR_ID = 9;


    /**
     * Labels match the field names exactly, underscores included.
     */
    public static final PrimaryState IS_ANR = new PrimaryState(IS_ANR_ID, "IS_ANR");
    public static final PrimaryState IS_ANRST = new PrimaryState(IS_ANRST_ID, "IS_ANRST");
    public static final PrimaryState IS_NR = new PrimaryState(IS_NR_ID, "IS_NR");
    public static final PrimaryState IS_RST = new PrimaryState(IS_RST_ID, "IS_RST");
    public static final PrimaryState OOS_AU = new PrimaryState(OOS_AU_ID, "OOS_AU");
    public static final PrimaryState OOS_AUMA = new PrimaryState(OOS_AUMA_ID, "OOS_AUMA");
    public static final PrimaryState OOS_AURST = new PrimaryState(OOS_AURST_ID, "OOS_AURST");
    public static final PrimaryState OOS_MA = new PrimaryState(OOS_MA_ID, "OOS_MA");
    public static final PrimaryState OOS_MAANR = new PrimaryState(OOS_MAANR_ID, "OOS_MAANR");

    private PrimaryState(int id, String label) {
        super(id, label);
    }
}
