package com.cyvovex.oss.shared.type;

/**
 * Application credential policy type.
 */
public class AppCredentialPolicy extends EnumSet 
{
	/**
     * Automatically generated Id for serialization.
     */
	private static final long serialVersionUID = 1L;

	/**
	 * Application credential policy identifier.
	 */
	public static final	int        GENERIC_ID  = 1;

	/**
	 * Application credential policy.
	 */
	public static final	AppCredentialPolicy        GENERIC     = new AppCredentialPolicy(GENERIC_ID, "Generic");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	private AppCredentialPolicy(int id, String label) 
	{
		// Private, so GENERIC with id 1 is the only credential policy.
		super (id, label);
	}
}
