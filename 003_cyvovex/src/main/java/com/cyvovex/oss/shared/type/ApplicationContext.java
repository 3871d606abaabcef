package com.cyvovex.oss.shared.type;

/**
 * GLOBAL has id 1 and NE has id 2. Because the constructor is private, these two are the only
 * contexts.
 */
public class ApplicationContext extends EnumSet
{
	/**
     * Automatically generated Id for serialization.
     */
	private static final long serialVersionUID = 1L;

	/**
	 * Global software package identifier.
	 */
	public static final int			GLOBAL_ID = 1;

	/**
	 * Network element software package identifier.
	 */
	public static final int			NE_ID = 2;

	/**
	 * Global software package.
	 */
	public static final ApplicationContext	GLOBAL = new ApplicationContext (GLOBAL_ID, "Global");

	/**
	 * Network element software package.
	 */
	public static final ApplicationContext	NE = new ApplicationContext (NE_ID, "NE");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 * @param	label
	 */
	private ApplicationContext
	  (final int id,
	   final String label)
	{
		super (id, label);
	}
}
