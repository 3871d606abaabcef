package com.cyvovex.oss.shared.type;

/**
 * Application credential type enumeration.
 */
public class AppCredential extends EnumSet
{

	/**
     * Automatically generated Id for serialization.
     */
	private static final long serialVersionUID = 1L;

	/**
	 * Application credential type identifier.
	 */
	public static final	int	GENERIC_ID = 1;

	/**
	 * Application credential type.
	 */
	public static final	AppCredential	GENERIC = new AppCredential (GENERIC_ID, "Generic");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	private AppCredential (int id, String label)
	{
		// Private, so GENERIC with id 1 is the only credential type.
		super (id, label);
	}
}
