/*
 * Defines the deprecated fixed set of line and path rates as EnumSet constants and registers most
 * of them with a shared SupportedEnumHelper. isSupported, getAllSupported() and convertFromString
 * all defer to that helper, whose default for unsupported values is UNKNOWN.
 * getAllSupported(NetworkLayer) works separately: a switch on the layer id picks one of the
 * private rate arrays. Static fields and the static block run in textual order, so every constant
 * exists before the helper is filled and before the arrays are built.
 */
package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * NetworkLayerRate holds rates that are associated with a layer.
 */
@Deprecated
public class NetworkLayerRate 
	extends com.cyvovex.oss.shared.type.EnumSet 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Ids run contiguously from 1 to 57, one per constant, grouped by family rather than by
	 * declaration order; DS0_64K, E0_64K, VT3 and T1C_AND_DS1C_3M were given 54 to 57.
	 */
	public static final int UNKNOWN_ID = 1;
	public static final int NOT_APPLICABLE_ID = 2;
	
	public static final int OC1_ID = 3;
	public static final int OC3_ID = 4;
	public static final int OC12_ID = 5;
	public static final int OC24_ID = 6;
	public static final int OC48_ID = 7;
	public static final int OC192_ID = 8;
	public static final int OC768_ID = 9;
	
	public static final int VT1_5_ID = 10;
	public static final int VT2_ID = 11;
	public static final int VT6_ID = 12;
	
	public static final int STS1_ID = 13;
	public static final int STS3C_ID = 14;
	public static final int STS12C_ID = 15;
	public static final int STS24C_ID = 16;
	public static final int STS48C_ID = 17;
	public static final int STS192C_ID = 18;
	
	public static final int T1_AND_DS1_1_5M_ID = 19;
	public static final int T2_AND_DS2_6M_ID = 20;
	public static final int T3_AND_DS3_45M_ID = 21;
	
	public static final int STM0_ID = 22;
	public static final int STM1_ID = 23;
	public static final int STM4_ID = 24;
	public static final int STM8_ID = 25;
	public static final int STM16_ID = 26;
	public static final int STM64_ID = 27;
	public static final int STM256_ID = 28;
	
	public static final int TU11_VC11_ID = 29;
	public static final int TU12_VC12_ID = 30;
	public static final int TU2_VC2_ID = 31;
	public static final int LOW_ORDER_TU3_VC3_ID = 32;
	
	public static final int AU3_HIGH_ORDER_VC3_ID = 33;
	public static final int AU4_VC4_ID = 34;
	public static final int VC4_4C_ID = 35;
	public static final int VC4_8C_ID = 36;
	public static final int VC4_16C_ID = 37;
	public static final int VC4_64C_ID = 38;
	
	public static final int E1_2M_ID = 39;
	public static final int E2_8M_ID = 40;
	public static final int E3_34M_ID = 41;
	public static final int E4_140M_ID = 42;
	public static final int E5_565M_ID = 43;
	
	public static final int ETH_10M_ID = 44;
	public static final int ETH_100M_ID = 45;
	public static final int ETH_1G_ID = 46;
	public static final int ETH_10G_LAN_ID = 47;
	public static final int ETH_10G_WAN_ID = 48;
	
	public static final int DS_156M_ID = 49;
	public static final int DS_622M_ID = 50;
	public static final int DS_1_25G_ID = 51;
	public static final int DS_2_5G_ID = 52;
	public static final int DS_10G_ID = 53;
	
	public static final int DS0_64K_ID = 54;
	public static final int E0_64K_ID = 55;
	public static final int VT3_ID = 56;
	public static final int T1C_AND_DS1C_3M_ID = 57;
	
	/**
	 * Private, so the constants below are the only instances.
	 */
	private NetworkLayerRate(int id, String label) {
		super(id, label);
	}

	/**
	 * UNKNOWN is also the helper's fallback value and the last element of the SONET and SDH rate
	 * arrays.
	 */
	public static final NetworkLayerRate UNKNOWN = new NetworkLayerRate(UNKNOWN_ID, "Unknown");
	public static final NetworkLayerRate NOT_APPLICABLE = new NetworkLayerRate(NOT_APPLICABLE_ID, "NotApplicable");

	public static final NetworkLayerRate OC1 = new NetworkLayerRate(OC1_ID, "OC1");
	public static final NetworkLayerRate OC3 = new NetworkLayerRate(OC3_ID, "OC3");
	public static final NetworkLayerRate OC12 = new NetworkLayerRate(OC12_ID, "OC12");
	public static final NetworkLayerRate OC24 = new NetworkLayerRate(OC24_ID, "OC24");
	public static final NetworkLayerRate OC48= new NetworkLayerRate(OC48_ID, "OC48");
	public static final NetworkLayerRate OC192= new NetworkLayerRate(OC192_ID, "OC192");
	public static final NetworkLayerRate OC768 = new NetworkLayerRate(OC768_ID, "OC768");

	public static final NetworkLayerRate STS1 = new NetworkLayerRate(STS1_ID, "STS1");
	public static final NetworkLayerRate STS3C = new NetworkLayerRate(STS3C_ID, "STS3c");
	public static final NetworkLayerRate STS12C = new NetworkLayerRate(STS12C_ID, "STS12c");
	public static final NetworkLayerRate STS24C = new NetworkLayerRate(STS24C_ID, "STS24c");
	public static final NetworkLayerRate STS48C = new NetworkLayerRate(STS48C_ID, "STS48c");
	public static final NetworkLayerRate STS192C = new NetworkLayerRate(STS192C_ID, "STS192c");
	
	/**
	 * Labels are short names distinct from the constant names; for example T1_AND_DS1_1_5M is
	 * labelled "T1AndDS1". The label is the text that NetworkLayerAndRateTuple stores and passes
	 * to lookup.
	 */
	public static final NetworkLayerRate DS0_64K = new NetworkLayerRate(DS0_64K_ID, "DS0");
	public static final NetworkLayerRate T1_AND_DS1_1_5M = new NetworkLayerRate(T1_AND_DS1_1_5M_ID, "T1AndDS1");
	public static final NetworkLayerRate T2_AND_DS2_6M = new NetworkLayerRate(T2_AND_DS2_6M_ID, "T2AndDS2");
	public static final NetworkLayerRate T3_AND_DS3_45M = new NetworkLayerRate(T3_AND_DS3_45M_ID, "T3AndDS3");

	public static final NetworkLayerRate E0_64K = new NetworkLayerRate(E0_64K_ID, "E0");
	public static final NetworkLayerRate E1_2M = new NetworkLayerRate(E1_2M_ID, "E1");
	public static final NetworkLayerRate E2_8M = new NetworkLayerRate(E2_8M_ID, "E2");
	public static final NetworkLayerRate E3_34M = new NetworkLayerRate(E3_34M_ID, "E3");
	public static final NetworkLayerRate E4_140M = new NetworkLayerRate(E4_140M_ID, "E4");
	public static final NetworkLayerRate E5_565M = new NetworkLayerRate(E5_565M_ID, "E5");
	
	/**
	 * Declaration order here differs from id order: this constant has id 32 but is declared before
	 * VT1_5, which has id 10.
	 */
	public static final NetworkLayerRate LOW_ORDER_TU3_VC3 = new 
		NetworkLayerRate(LOW_ORDER_TU3_VC3_ID, "LowOrderTU3_VC3");
	public static final NetworkLayerRate VT1_5 = 
		new NetworkLayerRate(VT1_5_ID, "VT1.5");
	
	public static final NetworkLayerRate VT2 = 
		new NetworkLayerRate(VT2_ID, "VT2");
	
	public static final NetworkLayerRate VT3 = 
		new NetworkLayerRate(VT3_ID, "VT3");	
	public static final NetworkLayerRate VT6 = 
		new NetworkLayerRate(VT6_ID, "VT6");
	public static final NetworkLayerRate STM0 = 
		new NetworkLayerRate(STM0_ID, "STM0");
	public static final NetworkLayerRate STM1 = 
		new NetworkLayerRate(STM1_ID, "STM1");
	public static final NetworkLayerRate STM4 = 
		new NetworkLayerRate(STM4_ID, "STM4");
	public static final NetworkLayerRate STM8 =
		new NetworkLayerRate(STM8_ID, "STM8");
	public static final NetworkLayerRate STM16 =
		new NetworkLayerRate(STM16_ID, "STM16");
	public static final NetworkLayerRate STM64 =
		new NetworkLayerRate(STM64_ID, "STM64");
	public static final NetworkLayerRate STM256 =
		new NetworkLayerRate(STM256_ID, "STM256");
	
	public static final NetworkLayerRate AU3_HIGH_ORDER_VC3 =
		new NetworkLayerRate(AU3_HIGH_ORDER_VC3_ID, "AU3HighOrderVC3");
	public static final NetworkLayerRate AU4_VC4 =
		new NetworkLayerRate(AU4_VC4_ID, "AU4_VC4");
	public static final NetworkLayerRate VC4_4C =
		new NetworkLayerRate(VC4_4C_ID, "VC4_4c");
	public static final NetworkLayerRate VC4_8C =
		new NetworkLayerRate(VC4_8C_ID, "VC4_8c");
	public static final NetworkLayerRate VC4_16C =
		new NetworkLayerRate(VC4_16C_ID, "VC4_16c");
	public static final NetworkLayerRate VC4_64C =
		new NetworkLayerRate(VC4_64C_ID, "VC4_64c");
	/**
	 * TU11_VC11, TU12_VC12 and TU2_VC2 are the only constants that are neither registered with the
	 * helper nor placed in any rate array.
	 */
	public static final NetworkLayerRate TU11_VC11 =
		new NetworkLayerRate(TU11_VC11_ID, "TU11_VC11");
	public static final NetworkLayerRate TU12_VC12 =
		new NetworkLayerRate(TU12_VC12_ID, "TU12_VC12");
	public static final NetworkLayerRate TU2_VC2 =
		new NetworkLayerRate(TU2_VC2_ID, "TU2_VC2");
	
	/**
	 * Ethernet labels begin with digits, such as "10Meg"; "10GigLAN", "10GigWAN" and DS_10G's
	 * "10Gig" differ only by suffix.
	 */
	public static final NetworkLayerRate ETH_10M = new
		NetworkLayerRate(ETH_10M_ID, "10Meg");
	public static final NetworkLayerRate ETH_100M = new
		NetworkLayerRate(ETH_100M_ID, "100Meg");
	public static final NetworkLayerRate ETH_1G = new
		NetworkLayerRate(ETH_1G_ID, "1Gig");
	public static final NetworkLayerRate ETH_10G_LAN = new
		NetworkLayerRate(ETH_10G_LAN_ID, "10GigLAN");
	public static final NetworkLayerRate ETH_10G_WAN = new
		NetworkLayerRate(ETH_10G_WAN_ID, "10GigWAN");
	
	public static final NetworkLayerRate DS_156M =
		new NetworkLayerRate(DS_156M_ID, "156Meg");
	public static final NetworkLayerRate DS_622M =
		new NetworkLayerRate(DS_622M_ID, "622Meg");
	public static final NetworkLayerRate DS_1_25G =
		new NetworkLayerRate(DS_1_25G_ID, "1.25Gig");
	public static final NetworkLayerRate DS_2_5G =
		new NetworkLayerRate(DS_2_5G_ID, "2.5Gig");
	public static final NetworkLayerRate DS_10G =
		new NetworkLayerRate(DS_10G_ID, "10Gig");
	
	public static final NetworkLayerRate T1C_AND_DS1C_3M =
		new NetworkLayerRate(T1C_AND_DS1C_3M_ID, "T1CAndDS1C");
	
	/**
	 * Filled by the static block that follows. Both must stay after the constant declarations,
	 * because static initialisers run in textual order and an earlier block would register null
	 * references.
	 */
	private static SupportedEnumHelper helper = new SupportedEnumHelper();  
	
	static {
		// Registers 54 of the 57 constants, family by family, with NOT_APPLICABLE and UNKNOWN
		// last.
		helper.addSupportedEnum(OC1);
		helper.addSupportedEnum(OC3);
		helper.addSupportedEnum(OC12);
		helper.addSupportedEnum(OC24);
		helper.addSupportedEnum(OC48);
		helper.addSupportedEnum(OC192);
		helper.addSupportedEnum(OC768);
		
		helper.addSupportedEnum(STM0);
		helper.addSupportedEnum(STM1);
		helper.addSupportedEnum(STM4);
		helper.addSupportedEnum(STM8);
		helper.addSupportedEnum(STM16);
		helper.addSupportedEnum(STM64);
		helper.addSupportedEnum(STM256);
		
		helper.addSupportedEnum(VT1_5);
		helper.addSupportedEnum(VT2);
		helper.addSupportedEnum(VT3);
		helper.addSupportedEnum(VT6);

		helper.addSupportedEnum(STS1);
		helper.addSupportedEnum(STS3C);
		helper.addSupportedEnum(STS12C);
		helper.addSupportedEnum(STS24C);
		helper.addSupportedEnum(STS48C);
		helper.addSupportedEnum(STS192C);

		helper.addSupportedEnum(LOW_ORDER_TU3_VC3);
		helper.addSupportedEnum(AU3_HIGH_ORDER_VC3);
		helper.addSupportedEnum(AU4_VC4);
		helper.addSupportedEnum(VC4_4C);
		helper.addSupportedEnum(VC4_8C);
		helper.addSupportedEnum(VC4_16C);
		helper.addSupportedEnum(VC4_64C);
		
		helper.addSupportedEnum(ETH_10M);
		helper.addSupportedEnum(ETH_100M);
		helper.addSupportedEnum(ETH_1G);
		helper.addSupportedEnum(ETH_10G_LAN);
		helper.addSupportedEnum(ETH_10G_WAN);
		
		helper.addSupportedEnum(DS_156M);
		helper.addSupportedEnum(DS_622M);
		helper.addSupportedEnum(DS_1_25G);
		helper.addSupportedEnum(DS_2_5G);
		helper.addSupportedEnum(DS_10G);
				
		helper.addSupportedEnum(DS0_64K);
		helper.addSupportedEnum(T1_AND_DS1_1_5M);
		helper.addSupportedEnum(T1C_AND_DS1C_3M);	
		helper.addSupportedEnum(T2_AND_DS2_6M);
		helper.addSupportedEnum(T3_AND_DS3_45M);
		
		helper.addSupportedEnum(E0_64K);
		helper.addSupportedEnum(E1_2M);
		helper.addSupportedEnum(E2_8M);
		helper.addSupportedEnum(E3_34M);
		helper.addSupportedEnum(E4_140M);
		helper.addSupportedEnum(E5_565M);
		
		helper.addSupportedEnum(NOT_APPLICABLE);
		helper.addSupportedEnum(UNKNOWN);
		
		// Set after UNKNOWN has been registered, so the fallback is itself a registered value.
		helper.setDefaultForUnsupportedValue(UNKNOWN);
	}
	
	public boolean isSupported() 
	{
		// Membership is decided by the shared helper, as filled in the static block.
		return helper.isSupported(this);
	}
	
	public static List getAllSupported() 
	{
		return helper.getAllSupported();
	}

	/**
	 * Returns the base EnumSet type, so callers cast to NetworkLayerRate; string matching and the
	 * UNKNOWN fallback happen inside the helper.
	 */
	public static EnumSet convertFromString(String enumAsString)
	{
		return helper.convertFromString(enumAsString);
	}
	
	/**
	 * Each array is the answer for a group of layer ids in getAllSupported(NetworkLayer). The
	 * SONET and SDH arrays end with UNKNOWN, while the Ethernet and DS arrays do not.
	 */
	private static NetworkLayerRate[] SONET_RATES =
		new NetworkLayerRate[] { 
		OC1, OC3, OC12, OC24, OC48, OC192, OC768, UNKNOWN };

	/**
	 * Path rates for SONET combine the VT family with the concatenated STS family.
	 */
	private static NetworkLayerRate[] SONET_PATH_RATES =
		new NetworkLayerRate[] { 
		VT1_5, VT2, VT3, VT6,
		STS1, STS3C, STS12C, STS24C, STS48C, STS192C, UNKNOWN };
	
	private static NetworkLayerRate[] SDH_RATES =
		new NetworkLayerRate[] { 
		STM0, STM1, STM4, STM8, STM16, STM64, STM256, UNKNOWN};
	
	/**
	 * Path rates for SDH cover the AU and VC4 families plus LOW_ORDER_TU3_VC3, but none of the
	 * other TU constants.
	 */
	private static NetworkLayerRate[] SDH_PATH_RATES =
		new NetworkLayerRate[] { 
		AU3_HIGH_ORDER_VC3, LOW_ORDER_TU3_VC3, AU4_VC4,
		VC4_4C, VC4_8C, VC4_16C, VC4_64C, UNKNOWN };
	
	private static NetworkLayerRate[] ETHERNET_RATES =
		new NetworkLayerRate[] {
		ETH_10M, ETH_100M, ETH_1G, ETH_10G_LAN, ETH_10G_WAN };
	
	private static NetworkLayerRate[] DS_RATES =
		new NetworkLayerRate[] {
		DS_156M, DS_622M, DS_1_25G, DS_2_5G, DS_10G };
	
	/**
	 * Returned for every layer id the switch does not list.
	 */
	private static NetworkLayerRate[] NOT_APPLICABLE_RATE =
		new NetworkLayerRate[] {
		NOT_APPLICABLE };
	
	/**
	 * Single-element arrays: each layer id that maps to one of them carries exactly one rate.
	 */
	private static NetworkLayerRate[] DS0_RATE =
		new NetworkLayerRate[] {
		DS0_64K };
	
	private static NetworkLayerRate[] DS1_RATE =
		new NetworkLayerRate[] {
		T1_AND_DS1_1_5M };
	
	private static NetworkLayerRate[] DS1C_RATE =
		new NetworkLayerRate[] {
		T1C_AND_DS1C_3M };
	
	private static NetworkLayerRate[] DS2_RATE =
		new NetworkLayerRate[] {
		T2_AND_DS2_6M };
	
	private static NetworkLayerRate[] DS3_RATE =
		new NetworkLayerRate[] {
		T3_AND_DS3_45M };
	
	private static NetworkLayerRate[] E0_RATE =
		new NetworkLayerRate[] {
		E0_64K };
	
	private static NetworkLayerRate[] E1_RATE =
		new NetworkLayerRate[] {
		E1_2M };
	
	private static NetworkLayerRate[] E2_RATE =
		new NetworkLayerRate[] {
		E2_8M };
	
	private static NetworkLayerRate[] E3_RATE =
		new NetworkLayerRate[] {
		E3_34M };
	
	private static NetworkLayerRate[] E4_RATE =
		new NetworkLayerRate[] {
		E4_140M };
	
	private static NetworkLayerRate[] E5_RATE =
		new NetworkLayerRate[] {
		E5_565M };
	
	/**
	 * A null layer throws NullPointerException from the getId call. For example, ids 5 and 6 both
	 * return SONET_RATES, and id 30 returns DS1C_RATE. The shared static array itself is returned,
	 * not a copy, so a change made through one result is seen by every later call.
	 */
	public static NetworkLayerRate[] getAllSupported(NetworkLayer layer)
    {
		// case values are NetworkLayer ids
		switch (layer.getId())
		{
		case 5:
		case 6:
			return SONET_RATES;
		case 7:
			return SONET_PATH_RATES;

		case 8:
		case 9:
			return SDH_RATES;
		case 10:
			return SDH_PATH_RATES;
			
		case 11:
			return ETHERNET_RATES;

		case 14:
			return DS_RATES;
			
		case 15:
			return DS0_RATE;
		case 16:
			return DS1_RATE;
		case 17:
			return DS2_RATE;
		case 18:
			return DS3_RATE;
		case 19:
			return E0_RATE;
		case 20:
			return E1_RATE;
		case 21:
			return E2_RATE;
		case 22:
			return E3_RATE;
		case 23:
			return E4_RATE;
		case 24:
			return E5_RATE;
		case 30:
			return DS1C_RATE;

		// Any id not listed above, including 12, 13 and 25 to 29, lands here.
		default:
			return NOT_APPLICABLE_RATE;			
		}
    }

}
