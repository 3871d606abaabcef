/*
 * Holds QoS constants: boxed Integer limits and defaults for selection-group indexes (1 to 100,
 * default 50) and for selection priorities (1 to 100, with 25, 50 and 75 as low, default and
 * high), plus string names of marking schemes.
 */
package com.cyvovex.oss.shared.qos;

public class QosConstants {

    public static final Integer LAST_SELECTION_GROUP_INDEX = 100;

    public static final Integer FIRST_SELECTION_GROUP_INDEX = 1;

    public static final Integer DEFAULT_SELECTION_GROUP_INDEX = 50;

    public static final Integer HIGHEST_SELECTION_PRIORITY = 100;

    public static final Integer LOWEST_SELECTION_PRIORITY = 1;

    public static final Integer HIGH_SELECTION_PRIORITY = 75;

    public static final Integer LOW_SELECTION_PRIORITY = 25;

    public static final Integer DEFAULT_SELECTION_PRIORITY = 50;

    public final static String COS = "802.1p";

    public final static String DSCP = "DSCP";

    public final static String IP_TOS = "IP TOS";

    public final static String MPLS_EXP = "MPLS EXP";

    public final static String IP_PRECENDENCE = "IP PRECEDENCE";
}
