package com.cyvovex.oss.shared.type;

/**
 * Continuum Alarm Color.
 */
public final class AlarmColor extends EnumSet
{

	/**
	 * Alarm color of RED.
	 */
	public static final int			RED_ID    = 1;

	/**
	 * Alarm color of Orange.
	 */
	public static final int			ORANGE_ID = 2;

	/**
	 * Alarm color of Yellow.
	 */
	public static final int			YELLOW_ID = 3;

	/**
	 * Alarm color of Brown.
	 */
	public static final int			BROWN_ID  = 4;

	/**
	 * Alarm color of White.
	 */
	public static final int			WHITE_ID  = 5;

	/**
	 * Alarm color of RED.
	 */
	public static final AlarmColor		RED = new AlarmColor (RED_ID, "Red");

	/**
	 * Alarm color of Orange.
	 */
	public static final AlarmColor		ORANGE = new AlarmColor (ORANGE_ID, "Orange");

	/**
	 * Alarm color of Yellow.
	 */
	public static final AlarmColor		YELLOW = new AlarmColor (YELLOW_ID, "Yellow");

	/**
	 * Alarm color of Brown.
	 */
	public static final AlarmColor		BROWN = new AlarmColor (BROWN_ID, "Brown");

	/**
	 * Alarm color of White.
	 */
	public static final AlarmColor		WHITE = new AlarmColor (WHITE_ID, "White");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 * @param	label
	 */
	private AlarmColor (final int id, final String label)
	{
		// Private in a final class, so these five colors are the only instances.
		super (id, label);
	}
}
