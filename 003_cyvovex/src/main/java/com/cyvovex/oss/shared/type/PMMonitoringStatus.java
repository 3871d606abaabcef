/*
 * Four monitoring states as EnumSet constants: Unknown, NotAvailable, On and Off, with ids 1 to 4
 * in that order. The private constructor keeps these the only instances.
 */
package com.cyvovex.oss.shared.type;

public class PMMonitoringStatus extends EnumSet {

	private PMMonitoringStatus(int id, String label) {
		super(id, label);
	}

	public static final int UNKNOWN_ID = 1;
	public static final int NOTAVAILABLE_ID = 2;
	public static final int ON_ID = 3;
	public static final int OFF_ID = 4;

	public static final PMMonitoringStatus UNKNOWN = new PMMonitoringStatus(UNKNOWN_ID, "Unknown");
	public static final PMMonitoringStatus NOTAVAILABLE = new PMMonitoringStatus(NOTAVAILABLE_ID, "NotAvailable");
	public static final PMMonitoringStatus ON = new PMMonitoringStatus(ON_ID, "On");
	public static final PMMonitoringStatus OFF = new PMMonitoringStatus(OFF_ID, "Off");
}
