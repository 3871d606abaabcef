/*
 * Lists the signal payloads a circuit can carry, each constant holding an int id and a readable
 * label such as "OC-12" that the EnumSet base stores. The *_ID ints mirror the constants, so code
 * holding only a number can switch on it.
 */
package com.cyvovex.oss.shared.type;

public class Payload extends EnumSet {
    public static final int UNKNOWN_ID = 0;
    public static final int TEN_GE_ID = 1;
    public static final int ONE_GE_ID = 2;
    public static final int TWO_GE_ID = 3;
    public static final int TWO_GFC_ID = 4;
    public static final int DV6000_ID = 5;
    public static final int ESCON_ID = 6;
    public static final int HDTV_ID = 7;
    public static final int OC12_ID = 8;
    public static final int OC3_ID = 9;
    public static final int OC48_ID = 10;
    public static final int PTHRU_ID = 11;
    public static final int SDI_D1_ID = 12;
    public static final int SONET_ID = 13;

    /**
     * UNKNOWN takes id 0, below every real payload; the real payloads run 1 through 13 without
     * gaps.
     */
    public static final Payload UNKNOWN = new Payload(UNKNOWN_ID, "UNKNOWN");
    public static final Payload TEN_GE = new Payload(TEN_GE_ID, "10 GigE");
    public static final Payload ONE_GE = new Payload(ONE_GE_ID, "1 GigE");
    public static final Payload TWO_GE = new Payload(TWO_GE_ID, "2 GigE");
    public static final Payload TWO_GFC = new Payload(TWO_GFC_ID, "2 Gigabit FC");
    public static final Payload DV6000 = new Payload(DV6000_ID, "DV6000 Video");
    public static final Payload ESCON = new Payload(ESCON_ID, "ESCON");
    public static final Payload HDTV = new Payload(HDTV_ID, "HDTV");
    public static final Payload OC12 = new Payload(OC12_ID, "OC-12");
    public static final Payload OC3 = new Payload(OC3_ID, "OC-3");
    public static final Payload OC48 = new Payload(OC48_ID, "OC-48");
    public static final Payload PTHRU = new Payload(PTHRU_ID, "Passthrough");
    public static final Payload SDI_D1 = new Payload(SDI_D1_ID, "SDI-D1 Video");
    public static final Payload SONET = new Payload(SONET_ID, "SONET");

    /**
     * Protected rather than private, so a subclass can define further payloads; any id it picks in
     * 0 to 13 would repeat one already used here.
     */
    protected Payload(int id, String label) {
        super(id, label);
    }
}
