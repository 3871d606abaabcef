/*
 * Closed set of three operational states, Unknown, Disabled and Enabled, as EnumSet constants with
 * ids 1 to 3. The class is final and its constructor private, so no other instances can exist.
 */
package com.cyvovex.oss.shared.type;

public final class OperationalState 
	extends EnumSet 
{
	private OperationalState(int id, String label) {
		super(id,  label);
	}
	
	public static final int UNKNOWN_ID = 1;
	public static final int DISABLED_ID = 2;
	public static final int ENABLED_ID = 3;
	
	public static final OperationalState UNKNOWN = new OperationalState(UNKNOWN_ID, "Unknown");
	public static final OperationalState DISABLED = new OperationalState(DISABLED_ID,  "Disabled");
	public static final OperationalState ENABLED = new OperationalState(ENABLED_ID,  "Enabled");
}
