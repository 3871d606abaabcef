/*
 * Enumerates port kinds as EnumSet constants with numeric ids and labels; the class is deprecated,
 * so new code that refers to it gets a compiler warning. Ids are grouped by family in steps of
 * ten, which leaves room inside each block: for example, the OC rates occupy 50 to 55 and the STM
 * rates 80 to 83.
 */
package com.cyvovex.oss.shared.type;

@Deprecated
public class PortType extends EnumSet {

    /**
     * Ids start at 1 here, unlike Payload where UNKNOWN is 0, so the same number means different
     * things across these types and ids should not be compared between them.
     */
    public static final int UNKNOWN_ID = 1;
    public static final int GENERIC_ID = 2;

    public static final int DS1_ID = 10;
    public static final int DS3_ID = 11;

    public static final int EC1_ID = 20;

    public static final int T1_ID = 30;
    public static final int T2_ID = 31;
    public static final int T3_ID = 32;

    public static final int GIGE_ID = 40;

    public static final int OC3_ID = 50;
    public static final int OC12_ID = 51;
    public static final int OC21_ID = 52;
    public static final int OC24_ID = 53;
    public static final int OC48_ID = 54;
    public static final int OC192_ID = 55;

    /**
     * OCN sits in its own block at 60, apart from the fixed OC rates at 50 to 55.
     */
    public static final int OCN_ID = 60;

    public static final int OCH1_ID = 70;
    public static final int OCH2_ID = 71;

    public static final int STM1_ID = 80;
    public static final int STM4_ID = 81;
    public static final int STM16_ID = 82;
    public static final int STM64_ID = 83;

    public static final int OMC_ID = 90;

    public static final int TENGWAN_ID = 100;

    public static final int ESCON_ID = 110;

    public static final int ETRCLO_ID = 120;

    public static final int OPT_ID = 130;


    /**
     * Each constant reuses its *_ID field, so changing a number in the id list above also changes
     * the instance's id; labels mostly equal the field name, except that TENGWAN is labelled "10G
     * WAN".
     */
    public static final PortType UNKNOWN = new PortType(UNKNOWN_ID, "Unknown");
    public static final PortType GENERIC = new PortType(GENERIC_ID, "Generic");
    public static final PortType DS1 = new PortType(DS1_ID, "DS1");
    public static final PortType DS3 = new PortType(DS3_ID, "DS3");
    public static final PortType EC1 = new PortType(EC1_ID, "EC1");
    public static final PortType T1 = new PortType(T1_ID, "T1");
    public static final PortType T2 = new PortType(T2_ID, "T2");
    public static final PortType T3 = new PortType(T3_ID, "T3");
    public static final PortType GIGE = new PortType(GIGE_ID, "GIGE");
    public static final PortType OC3 = new PortType(OC3_ID, "OC3");
    public static final PortType OC12 = new PortType(OC12_ID, "OC12");
    public static final PortType OC21 = new PortType(OC21_ID, "OC21");
    public static final PortType OC24 = new PortType(OC24_ID, "OC24");
    public static final PortType OC48 = new PortType(OC48_ID, "OC48");
    public static final PortType OC192 = new PortType(OC192_ID, "OC192");
    public static final PortType OCN = new PortType(OCN_ID, "OCN");
    public static final PortType OCH1 = new PortType(OCH1_ID, "OCH1");
    public static final PortType OCH2 = new PortType(OCH2_ID, "OCH2");
    public static final PortType STM1 = new PortType(STM1_ID, "STM1");
    public static final PortType STM4 = new PortType(STM4_ID, "STM4");
    public static final PortType STM16 = new PortType(STM16_ID, "STM16");
    public static final PortType STM64 = new PortType(STM64_ID, "STM64");
    public static final PortType OMC = new PortType(OMC_ID, "OMC");
    public static final PortType TENGWAN = new PortType(TENGWAN_ID, "10G WAN");
    public static final PortType ESCON = new PortType(ESCON_ID, "ESCON");
    public static final PortType ETRCLO = new PortType(ETRCLO_ID, "ETRCLO");
    public static final PortType OPT = new PortType(OPT_ID, "OPT");

    /**
     * Protected, so subclasses can add port kinds, ideally with ids outside the blocks used here.
     */
    protected PortType(int id, String label) {
        super(id, label);
    }
}
