package com.cyvovex.oss.shared.type;

/**
 * OSS application types.
 */
public class Application extends EnumSet
{

	/**
     * Automatically generated Id for serialization.
     */
	private static final long serialVersionUID = 1L;

	/**
	 * Application identifier.
	 */
	public static final	int	GENERIC_ID = 1;

	/**
	 * Generic Application.
	 */
	public static final	Application	GENERIC = new Application (GENERIC_ID, "Generic");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	private Application (int id, String label)
	{
		// Private, so GENERIC with id 1 is the only application.
		super (id, label);
	}
}
