package com.cyvovex.oss.shared.type;

/**
 * Continuum Administrative State.
 */
public final class AdministrativeState extends EnumSet
{

	/**
	 * Administrative state of Unknown.
	 */
	public static final int		UNKNOWN_ID = 1;

	/**
	 * Administrative state of Locked.
	 */
	public static final int		LOCKED_ID = 2;

	/**
	 * Administrative state of Unlocked.
	 */
	public static final int		UNLOCKED_ID = 3;

	/**
	 * Administrative state of Shutting Down.
	 */
	public static final int		SHUTTING_DOWN_ID = 4;
	    
	/**
	 * Administrative state of Unknown.
	 */
	public static final AdministrativeState		UNKNOWN = new AdministrativeState (UNKNOWN_ID, "Unknown");

	/**
	 * Administrative state of Locked.
	 */
	public static final AdministrativeState		LOCKED = new AdministrativeState (LOCKED_ID, "Locked");

	/**
	 * Administrative state of Unlocked.
	 */
	public static final AdministrativeState		UNLOCKED = new AdministrativeState (UNLOCKED_ID, "Unlocked");

	/**
	 * Administrative state of Shutting Down.
	 */
	public static final AdministrativeState		SHUTTING_DOWN = new AdministrativeState (SHUTTING_DOWN_ID, "ShuttingDown");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 * @param	label
	 */
	private AdministrativeState (final int id, final String label)
	{
		// Private in a final class, so only these four states exist.
		super (id, label);
	}
}
