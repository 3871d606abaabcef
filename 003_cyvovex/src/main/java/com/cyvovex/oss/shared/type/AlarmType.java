package com.cyvovex.oss.shared.type;

/**
 * Continuum Alarm Type.
 */
public final class AlarmType extends EnumSet
{

	/**
	 * Alarm type of Unknown.
	 */
	public static final int		UNKNOWN_ID = 1;

	/**
	 * Alarm type of Communications.
	 */
	public static final int		COMMUNICATIONS_ID = 2;

	/**
	 * Alarm type of Environmental.
	 */
	public static final int		ENVIRONMENTAL_ID = 3;

	/**
	 * Alarm type of Equipment.
	 */
	public static final int		EQUIPMENT_ID = 4;

	/**
	 * Alarm type of Security.
	 */
	public static final int		SECURITY_ID = 5;

	/**
	 * Alarm type of Quality of Service.
	 */
	public static final int		QUALITY_OF_SERVICE_ID = 6;

	/**
	 * Alarm type of Processing Error.
	 */
	public static final int		PROCESSING_ERROR_ID = 7;
	
	/**
	 * Alarm type of Unknown.
	 */
	public static final AlarmType	UNKNOWN = new AlarmType (UNKNOWN_ID, "Unknown", false);

	/**
	 * Alarm type of Communications.
	 */
	public static final AlarmType	COMMUNICATIONS = new AlarmType (COMMUNICATIONS_ID, "Comms", false);

	/**
	 * Alarm type of Environmental.
	 */
	public static final AlarmType	ENVIRONMENTAL = new AlarmType (ENVIRONMENTAL_ID, "Env", false);

	/**
	 * Alarm type of Equipment.
	 */
	public static final AlarmType	EQUIPMENT = new AlarmType (EQUIPMENT_ID, "Eqpt", false);

	/**
	 * Alarm type of Security.
	 */
	public static final AlarmType	SECURITY = new AlarmType (SECURITY_ID, "Sec", false);

	/**
	 * Alarm type of Quality of Service.
	 */
	public static final AlarmType	QUALITY_OF_SERVICE = new AlarmType (QUALITY_OF_SERVICE_ID, "QoS", false);

	/**
	 * Alarm type of Processing Error.
	 */
	public static final AlarmType	PROCESSING_ERROR = new AlarmType (PROCESSING_ERROR_ID, "Err", true);

	/**
	 * Marks management alarms. Among the constants, only PROCESSING_ERROR is created with true.
	 */
	private final boolean mgmt;

	/**
	 * Private, so the seven constants are the only instances and their flags are fixed at
	 * creation. Labels are short forms such as "Comms" and "QoS", and lookups must use those
	 * spellings.
	 */
	private AlarmType (int id, String label, boolean isMgmt)
	{
		super (id, label);
		this.mgmt = isMgmt;
	}
	
	public boolean isManagementAlarm()
	{
		return mgmt;
	}
}
