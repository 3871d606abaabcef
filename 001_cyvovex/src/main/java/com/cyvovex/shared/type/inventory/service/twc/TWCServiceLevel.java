/*
 * Maps service levels to byte priorities, from GOLD at 5 down to LEGACY at 0, with lookup by
 * priority.
 */
package com.cyvovex.shared.type.inventory.service.twc;

@Deprecated
public enum TWCServiceLevel {
	@Deprecated PLATINUM(null),
	GOLD(Byte.valueOf((byte)5)),
	SILVER(Byte.valueOf((byte)3)),
	BRONZE(Byte.valueOf((byte)1)),
	LEGACY(Byte.valueOf((byte)0)),
	OTHER(null),
	NOT_APPLICABLE(null);
	
	private Byte priority;
	
	private TWCServiceLevel(Byte priority) {
		this.priority = priority;
	}
	
	// returns OTHER when nothing matches and null when the priority is ambiguous
	public static TWCServiceLevel fromPriority(Byte priority) {
		TWCServiceLevel ret = OTHER;
		
		for (TWCServiceLevel value : values()) {
			// A null priority throws NullPointerException here. Levels with a null priority, such
			// as PLATINUM, are never matched, so 3 gives SILVER and 2 gives OTHER.
			if (priority.equals(value.priority)) {
				if (ret != OTHER) {
					return null;
				}
				
				ret = value;
			}
		}

		return ret;
	}
	
	public Byte getPriority() {
		return priority;
	}
}
