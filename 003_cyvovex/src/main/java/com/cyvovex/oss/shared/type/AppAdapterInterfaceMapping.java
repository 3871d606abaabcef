package com.cyvovex.oss.shared.type;

/**
 * GENERIC with id 1 is the only instance, because the only constructor is private.
 */
public class AppAdapterInterfaceMapping extends EnumSet
{
	/**
     * Automatically generated Id for serialization.
     */
	private static final long serialVersionUID = 1L;

	/**
	 * Application adapter interface mapping identifier.
	 */
	public static final	int	GENERIC_ID = 1;

	/**
	 * Application adapter interface mapping.
	 */
	public static final	AppAdapterInterfaceMapping	GENERIC = new AppAdapterInterfaceMapping (GENERIC_ID, "Generic");

	/**
	 * Construct with id and label.
	 *
	 * @param	id
	 */
	private AppAdapterInterfaceMapping (int id, String label)
	{
		// Private, so no other mapping can be created outside this class.
		super (id, label);
	}
}
