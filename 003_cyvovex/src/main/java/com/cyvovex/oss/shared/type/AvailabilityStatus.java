/*
 * Defines a closed set of availability states, each a constant pairing a numeric ID with a display
 * name through the EnumSet base constructor. The private constructor means the nine constants are
 * the only instances, with IDs running from 1 to 9.
 */
package com.cyvovex.oss.shared.type;

public final class AvailabilityStatus extends EnumSet
{
	 private AvailabilityStatus(int id, String name) {
        super(id, name);
    }
	
	/**
	 * The int IDs are public so code can compare raw numbers; each one is passed to exactly one
	 * constant below.
	 */
	public static final int DEGRADED_ID = 1;
	public static final int DEPENDENCY_ID = 2;
	public static final int FAILED_ID = 3;
	public static final int IN_TEST_ID = 4;
	public static final int LOG_OFF_ID = 5;
	public static final int NOT_INSTALLED_ID = 6;
	public static final int OFF_DUTY_ID = 7;
	public static final int OFF_LINE_ID = 8;
	public static final int POWER_OFF_ID = 9;
	
	public static final AvailabilityStatus DEGRADED = new AvailabilityStatus(DEGRADED_ID, "Degraded");
	public static final AvailabilityStatus DEPENDENCY = new AvailabilityStatus(DEPENDENCY_ID, "Dependency");
	public static final AvailabilityStatus FAILED = new AvailabilityStatus(FAILED_ID, "Failed");
	public static final AvailabilityStatus IN_TEST = new AvailabilityStatus(IN_TEST_ID, "InTest");
	public static final AvailabilityStatus LOG_OFF = new AvailabilityStatus(LOG_OFF_ID, "LogOff");
	public static final AvailabilityStatus NOT_INSTALLED = new AvailabilityStatus(NOT_INSTALLED_ID, "NotInstalled");
	public static final AvailabilityStatus OFF_DUTY = new AvailabilityStatus(OFF_DUTY_ID, "OffDuty");
	public static final AvailabilityStatus OFF_LINE = new AvailabilityStatus(OFF_LINE_ID, "OffLine");	
	public static final AvailabilityStatus POWER_OFF = new AvailabilityStatus(POWER_OFF_ID, "PowerOff");
}
