package com.cyvovex.oss.shared.type;

/**
 * ALS Mode.
 */
public class ALSMode extends EnumSet
{

	/**
	 * ALS mode AUTO identifier.
	 */
	public static final	int	AUTO_ID = 0;

	/**
	 * ALS mode DISABLED identifier.
	 */
	public static final	int	DISABLED_ID = 1;

	/**
	 * ALS mode MANUAL identifier.
	 */
	public static final	int	MANUAL_ID = 2;

	/**
	 * ALS mode MANUAL_RESTART identifier.
	 */
	public static final	int	MANUAL_RESTART_ID = 3;

	/**
	 * ALS mode AUTO.
	 */
	public static final	ALSMode	AUTO = new ALSMode (AUTO_ID, "Auto");

	/**
	 * ALS mode DISABLED.
	 */
	public static final	ALSMode	DISABLED = new ALSMode (DISABLED_ID, "Disabled");

	/**
	 * ALS mode MANUAL.
	 */
	public static final	ALSMode	MANUAL = new ALSMode (MANUAL_ID, "Manual");

	/**
	 * ALS mode MANUAL_RESTART.
	 */
	public static final	ALSMode	MANUAL_RESTART = new ALSMode (MANUAL_RESTART_ID, "ManualRestart");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	protected ALSMode (int id, String label)
	{
		super (id, label);
	}

}
