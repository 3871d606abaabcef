/*
 * Offers three frequencies for a discovery profile: daily (1), weekly (2) and user-defined (3).
 * Its "Daily" label has the same text as DayOfWeek.DAILY, but the two are different types with ids
 * 1 and 8.
 */
package com.cyvovex.oss.shared.type;

public final class DiscoveryProfileFrequency extends EnumSet {

    public static final int DAILY_ID = 1;
    public static final int WEEKLY_ID = 2;
    public static final int USER_DEFINED_ID = 3;
    
    public static final DiscoveryProfileFrequency DAILY = new DiscoveryProfileFrequency
        (DAILY_ID, "Daily");
    public static final DiscoveryProfileFrequency WEEKLY = new DiscoveryProfileFrequency
        (WEEKLY_ID, "Weekly");
    public static final DiscoveryProfileFrequency USER_DEFINED = new DiscoveryProfileFrequency
        (USER_DEFINED_ID, "UserDefined");
    
    private DiscoveryProfileFrequency(int i, String label) {
        super(i, label);
    }
}
