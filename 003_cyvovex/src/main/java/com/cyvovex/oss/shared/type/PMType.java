/*
 * Defines the performance-monitoring categories as EnumSet constants, each built by passing an int
 * id and a display label to the base constructor. Callers can compare against the constants or
 * switch on the matching *_ID ints, which are compile-time constants and so usable as case labels.
 */
package com.cyvovex.oss.shared.type;

public class PMType extends EnumSet {
    private static final long serialVersionUID = 1L;
    public static final int OPTICAL_ID = 1;
    public static final int SONET_ID = 2;
    public static final int ETHERNET_ID = 3;
    public static final int ARCHIVER_ID = 4;
    public static final int HISTORICAL_POLL_CONFIG_ID = 5;
    public static final int HISTORICAL_POLL_ID = 6;
    public static final int REPORT_ID = 7;

    public static final PMType OPTICAL = new PMType(OPTICAL_ID, "Optical");
    public static final PMType SONET = new PMType(SONET_ID, "SONET");
    public static final PMType ETHERNET = new PMType(ETHERNET_ID, "Ethernet");
    public static final PMType ARCHIVER = new PMType(ARCHIVER_ID, "Archiver");
    public static final PMType HISTORICAL_POLL_CONFIG = new PMType(HISTORICAL_POLL_CONFIG_ID, "HistoricalPollConfig");   
    public static final PMType HISTORICAL_POLL = new PMType(HISTORICAL_POLL_ID, "HistoricalPoll");
    public static final PMType REPORT = new PMType(REPORT_ID, "Report");

    /**
     * Private, so no code outside this class can add categories beyond these seven.
     */
    private PMType(int id, String label) {
        super(id, label);
    }
}
