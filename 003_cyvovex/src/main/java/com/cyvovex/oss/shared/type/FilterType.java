/*
 * Two shared instances tell simple filters (id 1) from advanced ones (id 2); the class is final
 * with a private constructor.
 */
package com.cyvovex.oss.shared.type;

public final class FilterType extends EnumSet {
	
	public static final int SIMPLE_ID   = 1;
	public static final int ADVANCED_ID = 2;
	
	public static final FilterType SIMPLE      = new FilterType(SIMPLE_ID, "Simple");
	public static final FilterType ADVANCED     = new FilterType(ADVANCED_ID, "Advanced");
	
	private FilterType(int id, String value) {	
		super(id, value);
	}
	
}
