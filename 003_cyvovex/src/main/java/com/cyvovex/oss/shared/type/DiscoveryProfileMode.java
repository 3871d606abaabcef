/*
 * Defines three discovery profile modes with ids 1 to 3 (disabled, scheduled and continuous), plus
 * three static predicates that each test a mode against one constant.
 */
package com.cyvovex.oss.shared.type;

public final class DiscoveryProfileMode extends EnumSet {

    public static final int DISABLED_ID = 1;    
    public static final int SCHEDULED_ID = 2;
    public static final int CONTINUOUS_ID = 3;
    
    public static final DiscoveryProfileMode DISABLED = new DiscoveryProfileMode(
        DISABLED_ID, "Disabled");
    public static final DiscoveryProfileMode SCHEDULED = new DiscoveryProfileMode(
        SCHEDULED_ID, "Scheduled");
    public static final DiscoveryProfileMode CONTINUOUS = new DiscoveryProfileMode(
        CONTINUOUS_ID, "Continuous");
    
    private DiscoveryProfileMode(int i, String label) {
        super(i, label);
    }
    
    /**
     * Each predicate calls equals on its argument, so passing a null mode throws
     * NullPointerException rather than returning false.
     */
    public static boolean isDisabled(DiscoveryProfileMode dpm) {
        return dpm.equals(DISABLED);
    }
    
    public static boolean isContinuous(DiscoveryProfileMode dpm) {
        return dpm.equals(CONTINUOUS);
    }
    
    public static boolean isScheduled(DiscoveryProfileMode dpm) {
        return dpm.equals(SCHEDULED);
    }
}
