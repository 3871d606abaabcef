/*
 * Deprecated set of type codes as EnumSet constants with IDs 1 to 22, each used by exactly one
 * constant. UNKNOWN takes ID 1, so no constant uses 0. The protected constructor lets subclasses
 * add values.
 */
package com.cyvovex.oss.shared.type;

/**
 * @deprecated
 */
@Deprecated
public class CPType extends EnumSet
{
	 protected CPType(int id, String name) {
        super(id, name);
    }
	
	 
	 /**
	  * UNKNOWN and GENERIC use mixed-case names ("Unknown", "Generic"), while every other
	  * constant's name string is upper case and equals its field name, so string comparisons must
	  * allow for that case difference.
	  */
	 public static final int UNKNOWN_ID = 1;

	 public static final int GENERIC_ID = 2;
	 public static final int ALARM_PANEL_ID = 3;
	 public static final int DS1_ID = 4;
	 public static final int DS3_ID = 5;	 
	 public static final int E1_ID = 6;	 	 
	 public static final int E3_ID = 7;
	 public static final int ETHERNET_10_ID = 8;
	 public static final int ETHERNET_100_ID = 9;
	 /**
	  * After GENERIC the IDs follow declaration order, roughly alphabetical, so an ID says nothing
	  * about rate or size: ETHERNET_1000 is 10 while OC3 is 14.
	  */
	 public static final int ETHERNET_1000_ID = 10;
	 public static final int FAN_TRAY_ID = 11;
	 public static final int GIGE_ID = 12;
	 public static final int MUX_ID = 13;
	 public static final int OC3_ID = 14;
	 public static final int OC12_ID = 15;
	 public static final int OC48_ID = 16;
	 public static final int OC192_ID = 17;	 	 
	 public static final int POWER_SUPPLY_ID = 18;	 	 
	 public static final int T1_ID = 19;
	 public static final int T2_ID = 20;
	 public static final int T3_ID = 21;
	 public static final int XCONNECT_ID = 22;
	 
	 
	 /**
	  * Each constant takes the matching int field, so every number is fixed in one place.
	  */
	 public static final CPType UNKNOWN = new CPType(UNKNOWN_ID, "Unknown");
	 
	 public static final CPType GENERIC = new CPType(GENERIC_ID, "Generic");
	 public static final CPType ALARM_PANEL = new CPType(ALARM_PANEL_ID, "ALARM_PANEL");	 	 	 	 	 
	 public static final CPType DS1 = new CPType(DS1_ID, "DS1");	 	 	 	 	 
	 public static final CPType DS3 = new CPType(DS3_ID, "DS3");
	 public static final CPType E1 = new CPType(E1_ID, "E1");
	 public static final CPType E3 = new CPType(E3_ID, "E3");
	 public static final CPType ETHERNET_10 = new CPType(ETHERNET_10_ID, "ETHERNET_10");
	 public static final CPType ETHERNET_100 = new CPType(ETHERNET_100_ID, "ETHERNET_100");
	 public static final CPType ETHERNET_1000 = new CPType(ETHERNET_1000_ID, "ETHERNET_1000");	 	 	 	 
	 public static final CPType FAN_TRAY = new CPType(FAN_TRAY_ID, "FAN_TRAY");	 
	 public static final CPType GIGE = new CPType(GIGE_ID, "GIGE");		 
	 public static final CPType MUX = new CPType(MUX_ID, "MUX");		  	 	 
	 public static final CPType OC3 = new CPType(OC3_ID, "OC3");		  
	 public static final CPType OC12 = new CPType(OC12_ID, "OC12");
	 public static final CPType OC48 = new CPType(OC48_ID, "OC48");
	 public static final CPType OC192 = new CPType(OC192_ID, "OC192");	 
	 public static final CPType POWER_SUPPLY = new CPType(POWER_SUPPLY_ID, "POWER_SUPPLY");	 	 	 	 	        
	 public static final CPType T1 = new CPType(T1_ID, "T1");
	 public static final CPType T2 = new CPType(T2_ID, "T2");
	 public static final CPType T3 = new CPType(T3_ID, "T3");
	 public static final CPType XCONNECT = new CPType(XCONNECT_ID, "XCONNECT");		 	 

}
