/*
 * Two shared instances mark a filter as Private (id 1) or Public (id 2); the final class and
 * private constructor allow no others.
 */
package com.cyvovex.oss.shared.type;

public final class FilterAccess extends EnumSet {
	
	public static final int PRIVATE_ID = 1;
	public static final int PUBLIC_ID    = 2;
	
	public static final FilterAccess PRIVATE = new FilterAccess(PRIVATE_ID, "Private");
	public static final FilterAccess PUBLIC = new FilterAccess(PUBLIC_ID, "Public");
	
	private FilterAccess(int id, String value) {
		super(id, value);
	}
	
}
