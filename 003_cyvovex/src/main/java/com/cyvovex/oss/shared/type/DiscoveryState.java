/*
 * Tracks sync status with three values: unsynced (1), syncing (2) and synced (3), each with a
 * matching label. As a final class with a private constructor, these three are its only instances.
 */
package com.cyvovex.oss.shared.type;

public final class DiscoveryState extends EnumSet {

    public static final int UNSYNCED_ID = 1;
    public static final int SYNCING_ID = 2;
    public static final int SYNCED_ID = 3;
    
    public static final DiscoveryState UNSYNCED = new DiscoveryState
        (UNSYNCED_ID, "Unsynced");
    public static final DiscoveryState SYNCING = new DiscoveryState
        (SYNCING_ID, "Syncing");
    public static final DiscoveryState SYNCED = new DiscoveryState
        (SYNCED_ID, "Synced");
    
    private DiscoveryState(int i, String label) {
        super(i, label);
    }
}
