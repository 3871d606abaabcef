/*
 * Lists ten states for a discovered element, each pairing an id from 1 to 10 with a camel-case
 * label such as "OutOfContact" or "UnderTest". The private constructor in this final class keeps
 * these ten constants as the only instances.
 */
package com.cyvovex.oss.shared.type;

public final class DiscoveredState extends EnumSet {

    /**
     * Ids follow declaration order only; nothing in this class ranks the states or defines a
     * sequence between them, so comparing ids numerically carries no meaning that this code sets.
     */
    public static final int PRELIMINARY_ID = 1;
    public static final int CONTACTED_ID = 2;
    public static final int AUTHENTICATED_ID = 3;
    public static final int DISCOVERED_ID = 4;
    public static final int OUT_OF_CONTACT_ID = 5;
    public static final int DISABLED_ID = 6;
    public static final int UNMANAGED_ID = 7;
    public static final int FINGERPRINTED_ID = 8;
    public static final int MANAGED_ID = 9;
    public static final int UNDERTEST_ID = 10;
    
    public static final DiscoveredState PRELIMINARY = new DiscoveredState
        (PRELIMINARY_ID, "Preliminary");
    public static final DiscoveredState CONTACTED = new DiscoveredState
        (CONTACTED_ID, "Contacted");
    public static final DiscoveredState AUTHENTICATED = new DiscoveredState
        (AUTHENTICATED_ID, "Authenticated");
    public static final DiscoveredState DISCOVERED = new DiscoveredState
        (DISCOVERED_ID, "Discovered");
    public static final DiscoveredState OUT_OF_CONTACT = new DiscoveredState
        (OUT_OF_CONTACT_ID, "OutOfContact");
    public static final DiscoveredState DISABLED = new DiscoveredState
        (DISABLED_ID, "Disabled");
    public static final DiscoveredState UNMANAGED = new DiscoveredState
		(UNMANAGED_ID, "Unmanaged");
    public static final DiscoveredState FINGERPRINTED = new DiscoveredState
		(FINGERPRINTED_ID, "Fingerprinted");
    public static final DiscoveredState MANAGED = new DiscoveredState
		(MANAGED_ID, "Managed");
    /**
     * UNDERTEST holds the highest id, 10, so a new state would take 11 to keep ids unique.
     */
    public static final DiscoveredState UNDERTEST = new DiscoveredState
    	(UNDERTEST_ID, "UnderTest");
    private DiscoveredState(int i, String label) {
        super(i, label);
    }
}
