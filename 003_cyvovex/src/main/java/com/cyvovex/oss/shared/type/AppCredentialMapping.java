package com.cyvovex.oss.shared.type;

/**
 * Application credential mapping type.
 */
public class AppCredentialMapping extends EnumSet
{
	/**
     * Automatically generated Id for serialization.
     */
	private static final long serialVersionUID = 1L;

	/**
	 * Application credential mapping identifier.
	 */
	public static final	int	GENERIC_ID = 1;

	/**
	 * Application credential mapping.
	 */
	public static final	AppCredentialMapping	GENERIC = new AppCredentialMapping (GENERIC_ID, "Generic");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	private AppCredentialMapping (int id, String label)
	{
		// Private, so GENERIC with id 1 is the only mapping.
		super (id, label);
	}
}
