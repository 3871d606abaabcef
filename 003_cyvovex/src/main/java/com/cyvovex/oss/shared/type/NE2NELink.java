/*
 * Holds a single kind, Unknown with ID 1. The private constructor stops any further instances from
 * being made elsewhere.
 */
package com.cyvovex.oss.shared.type;

public class NE2NELink extends EnumSet {

	private static final long serialVersionUID = 1L;

	private NE2NELink(int id, String name){
		super(id, name);
	}
	
	public static final int UNKNOWN_ID = 1;
	public static final NE2NELink UNKNOWN = new NE2NELink(1, "Unknown");
	
}
