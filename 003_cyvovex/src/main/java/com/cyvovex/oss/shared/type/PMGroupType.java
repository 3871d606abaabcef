/*
 * Fixed set of eight group types as EnumSet constants with contiguous ids 1 to 8, from Unknown
 * through the optical, lambda, four SONET and Ethernet groups. The SONET labels contain spaces,
 * such as "SONET VT Path", so label matching must use that exact text.
 */
package com.cyvovex.oss.shared.type;

public class PMGroupType extends EnumSet {

	private PMGroupType(int id, String label) {
		super(id, label);
	}

	/**
	 * UNKNOWN takes id 1 here, as it does in the other state sets of this package.
	 */
	public static final int UNKNOWN_ID = 1;
	public static final int OPTICAL_ID = 2;
	public static final int LAMBDA_ID = 3;
	public static final int SONET_SECTION_ID = 4;
	public static final int SONET_LINE_ID = 5;
	public static final int SONET_PATH_ID = 6;
	public static final int SONET_VTPATH_ID = 7;
	public static final int ETHERNET_ID = 8;
	
	public static final PMGroupType UNKNOWN = new PMGroupType(UNKNOWN_ID, "Unknown");
	public static final PMGroupType OPTICAL = new PMGroupType(OPTICAL_ID, "Optical");
	public static final PMGroupType LAMBDA = new PMGroupType(LAMBDA_ID, "Lambda");
	public static final PMGroupType SONET_SECTION = new PMGroupType(SONET_SECTION_ID, "SONET Section");
	public static final PMGroupType SONET_LINE = new PMGroupType(SONET_LINE_ID, "SONET Line");
	public static final PMGroupType SONET_PATH = new PMGroupType(SONET_PATH_ID, "SONET Path");
	public static final PMGroupType SONET_VTPATH = new PMGroupType(SONET_VTPATH_ID, "SONET VT Path");
	public static final PMGroupType ETHERNET = new PMGroupType(ETHERNET_ID, "Ethernet");
}
