/*
 * Defines three group kinds, Static, Dynamic and Container, with IDs 1 to 3. The int IDs are
 * declared before the instances, whose literal IDs must be kept in step with them by hand.
 */
package com.cyvovex.oss.shared.type;

public class NEGroupType extends EnumSet {
	private NEGroupType(int id, String name){
		super(id, name);
	}
	
	public static final int STATIC_ID = 1;
	public static final int DYNAMIC_ID = 2;
	public static final int CONTAINER_ID = 3;
	
	public static final NEGroupType STATIC = new NEGroupType(1, "Static");
	public static final NEGroupType DYNAMIC = new NEGroupType(2, "Dynamic");
	public static final NEGroupType CONTAINER = new NEGroupType(3, "Container");
}
