package com.cyvovex.oss.shared.type;

/**
 * A Java enum of L2MO types; getName gives the spaced label such as "Mst Config", whereas the
 * built-in name() gives MST_CONFIG.
 */
public enum L2MOType {
	
	MST_CONFIG("Mst Config"), MST_INSTANCE("Mst Instance"), MST_INTERFACE("Mst Interface"), UNKNOWN("Unknown");
	
	private final String name;

	private L2MOType(String name) {
		this.name = name;
	}
	

	public String getName() {
		return name;
	}

}
