/*
 * Gives three levels of discovery depth, NE level (1), resource level (2) and trail level (3),
 * each with a camel-case label. The private constructor keeps these three as the only instances.
 */
package com.cyvovex.oss.shared.type;

public class DiscoveryDepth extends EnumSet{


	public static final int NE_LEVEL_ID = 1;
	public static final int RESOURCE_LEVEL_ID = 2;
	public static final int TRAIL_LEVEL_ID = 3;

	public static final DiscoveryDepth NE_LEVEL = new DiscoveryDepth (NE_LEVEL_ID, "NELevel");
	public static final DiscoveryDepth RESOURCE_LEVEL = new DiscoveryDepth (RESOURCE_LEVEL_ID, "ResourceLevel");
	public static final DiscoveryDepth TRAIL_LEVEL = new DiscoveryDepth (TRAIL_LEVEL_ID, "TrailLevel");

	private DiscoveryDepth(int i, String label) {
		super(i, label);
	}

}
