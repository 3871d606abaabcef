/*
 * Defines two module kinds, Unknown with ID 1 and Generic with ID 2. The final class with a
 * private constructor allows no others, and the class is marked deprecated.
 */
package com.cyvovex.oss.shared.type;

@Deprecated
public final class ModuleType extends EnumSet {

	public static final int UNKNOWN_ID = 1;
	public static final ModuleType UNKNOWN = new ModuleType(1, "Unknown");

	public static final int GENERIC_ID = 2;
	public static final ModuleType GENERIC = new ModuleType(2, "Generic");
	
	private ModuleType(int id, String label) {
		super(id, label);
	}

}
