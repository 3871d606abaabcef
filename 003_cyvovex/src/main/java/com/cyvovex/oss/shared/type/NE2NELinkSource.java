/*
 * Defines three fixed source kinds: Network (1), User (2) and DerivedFromTTP (3). Each is kept
 * both as an int ID for numeric checks and as an instance built by the private constructor, so
 * these are the only values.
 */
package com.cyvovex.oss.shared.type;

public class NE2NELinkSource extends EnumSet {
	private static final long serialVersionUID = 1L;
	private NE2NELinkSource(int id, String name){
		super(id, name);
	}
	
	public static final int NETWORK_ID = 1;
	public static final NE2NELinkSource NETWORK = new NE2NELinkSource(1, "Network");
	
	public static final int USER_ID = 2;
	public static final NE2NELinkSource USER = new NE2NELinkSource(2, "User");
	
	public static final int DERIVED_FROM_TTP_ID = 3;
	public static final NE2NELinkSource DERIVED_FROM_TTP = new NE2NELinkSource(3, "DerivedFromTTP");
}
