package com.cyvovex.oss.shared.type;

/**
 * Administrative Service State.
 *
 * @deprecated
 */
@Deprecated
public final class AdminState extends EnumSet
{
	/**
	 * Administrative state of In Service.
	 */
	public static final int		IS_ID = 1;

	/**
	 * Administrative state of Out of Service.
	 */
	public static final int		OOS_ID = 2;

	/**
	 * Administrative state of In Service.
	 */
	public static final AdminState		IS = new AdminState (IS_ID, "IS");

	/**
	 * Administrative state of Out of Service.
	 */
	public static final AdminState		OOS = new AdminState (OOS_ID, "OOS");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 * @param	label
	 */
	private AdminState (final int id, final String label)
	{
		// Private in a final class, so IS (id 1) and OOS (id 2) are the only instances.
		super (id, label);
	}
}
