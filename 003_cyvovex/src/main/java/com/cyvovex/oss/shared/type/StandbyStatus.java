/*
 * Standby status as three fixed instances with IDs 1 to 3, labelled HotStandby, ColdStandby and
 * ProvidingService. The class is final with a private constructor, so no further values can be
 * made through it.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class defines the standby statuses.
 */
public final class StandbyStatus extends EnumSet {

    public static final int HOT_STANDBY_ID = 1;

    public static final int COLD_STANDBY_ID = 2;

    public static final int PROVIDING_SERVICE_ID = 3;

    public static final StandbyStatus HOT_STANDBY = new StandbyStatus(HOT_STANDBY_ID, "HotStandby");

    public static final StandbyStatus COLD_STANDBY = new StandbyStatus(COLD_STANDBY_ID, "ColdStandby");

    public static final StandbyStatus PROVIDING_SERVICE = new StandbyStatus(PROVIDING_SERVICE_ID, "ProvidingService");

    private StandbyStatus(int ID, String label) {
        super(ID, label);
    }

}
