package com.cyvovex.oss.shared.type;

/**
 * Alarm Severity.
 */
public final class AlarmSeverity extends EnumSet
{

	/**
	 * Alarm severity of Indeterminate.
	 */
	public static final int			INDETERMINATE_ID = 1;

	/**
	 * Alarm severity of Cleared.
	 */
	public static final int			CLEARED_ID = 2;

	/**
	 * Alarm severity of Warning.
	 */
	public static final int			WARNING_ID = 3;

	/**
	 * Alarm severity of Minor.
	 */
	public static final int			MINOR_ID = 4;

	/**
	 * Alarm severity of Major.
	 */
	public static final int			MAJOR_ID = 5;

	/**
	 * Alarm severity of Critical.
	 */
	public static final int			CRITICAL_ID = 6;

	public static final AlarmSeverity	INDETERMINATE = new AlarmSeverity (INDETERMINATE_ID, "Indeterminate");

	public static final AlarmSeverity	CLEARED = new AlarmSeverity (CLEARED_ID, "Cleared");

	public static final AlarmSeverity	WARNING = new AlarmSeverity (WARNING_ID, "Warning");

	public static final AlarmSeverity	MINOR = new AlarmSeverity (MINOR_ID, "Minor");

	public static final AlarmSeverity	MAJOR = new AlarmSeverity (MAJOR_ID, "Major");

	public static final AlarmSeverity	CRITICAL = new AlarmSeverity (CRITICAL_ID, "Critical");

	/**
	 * Construct with id and label.
	 *
	 * @param	id       Unique alarm severity ID
	 * @param	label
	 */
	private AlarmSeverity (final int id, final String label)
	{
		super (id, label);
	}

	/**
	 * Returns severity1's m_id minus severity2's m_id, so the sign follows id order, from
	 * Indeterminate 1 to Critical 6. For example, CRITICAL against MINOR gives 6 - 4 = 2. Cleared
	 * (2) ranks below Warning. A null argument throws NullPointerException.
	 */
	public static int compare (AlarmSeverity severity1, AlarmSeverity severity2)
	{
		return (severity1.m_id - severity2.m_id);
	}
}
