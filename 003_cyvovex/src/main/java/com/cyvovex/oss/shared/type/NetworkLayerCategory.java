/*
 * Defines the closed set of network layer categories as EnumSet constants, each pairing a numeric
 * id with a display label. The private constructor keeps these seven the only instances.
 */
package com.cyvovex.oss.shared.type;

public class NetworkLayerCategory extends com.cyvovex.oss.shared.type.EnumSet 
{
	private static final long serialVersionUID = 1L;

	public static final int OPTICAL_ID = 1;
	public static final int SONET_ID = 2;
	public static final int SDH_ID = 3;
	public static final int NA_PDH_ID = 4;
	public static final int EU_PDH_ID = 5;
	public static final int ETHERNET_ID = 6;
	/**
	 * Ids are not contiguous: OTHER uses 99, while the other categories take 1 to 6.
	 */
	public static final int OTHER_ID = 99;
	
	private NetworkLayerCategory(int id, String label) {
		super(id, label);
	}
	
	public static final NetworkLayerCategory OTHER = new NetworkLayerCategory(OTHER_ID, "Other");
	public static final NetworkLayerCategory OPTICAL = new NetworkLayerCategory(OPTICAL_ID, "Optical");
	public static final NetworkLayerCategory SONET = new NetworkLayerCategory(SONET_ID, "SONET");
	public static final NetworkLayerCategory SDH = new NetworkLayerCategory(SDH_ID, "SDH");
	/**
	 * The constant is named NE_PDH while its id constant is NA_PDH_ID; both refer to the
	 * NorthAmericanPDH category.
	 */
	public static final NetworkLayerCategory NE_PDH = new NetworkLayerCategory(NA_PDH_ID, "NorthAmericanPDH");
	public static final NetworkLayerCategory EU_PDH = new NetworkLayerCategory(EU_PDH_ID, "EuropeanPDH");
	public static final NetworkLayerCategory ETHERNET = new NetworkLayerCategory(ETHERNET_ID, "Ethernet");

}
