package com.cyvovex.oss.shared.type;

/**
 * OSS server-client connection application protocol types.
 */
public abstract class ApplicationProtocol extends EnumSet
{

	/**
	 * Construct with id and label.
	 *
	 * @param	id  Unique "protocol type ID"
	 * @param	label Name of protocol type
	 */
	protected ApplicationProtocol(final int id, final String label)
    {
        // The class is abstract, so protocol values exist only as subclass instances, and each
        // subclass assigns its own ids.
        super (id, label);
    }
}
