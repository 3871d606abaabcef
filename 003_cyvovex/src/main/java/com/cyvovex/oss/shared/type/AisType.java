package com.cyvovex.oss.shared.type;

/**
 * Ids run 0 to 2, with NAS at 0. The constructor is protected, so subclasses may add packet types
 * with new ids.
 */
public class AisType extends EnumSet
{

	/**
	 * North America packet definition identifier.
	 */
	public static final int		NAS_ID = 0;

	/**
	 * All Ones packet type identifier.
	 */
	public static final int		ALL1S_ID = 1;

	/**
	 * All Zeros packet type identifier.
	 */
	public static final int		ALL0S_ID = 2;

	/**
	 * North America packet definition.
	 */
	public static final AisType	NAS = new AisType (NAS_ID, "North American Standard");

	/**
	 * All Ones packet type.
	 */
	public static final AisType	ALL1S = new AisType (ALL1S_ID, "All Ones");

	/**
	 * All Zeros packet type.
	 */
	public static final AisType	ALL0S = new AisType (ALL0S_ID, "All Zeros");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	protected AisType (final int id, final String label)
	{
		super (id, label);
	}

}
