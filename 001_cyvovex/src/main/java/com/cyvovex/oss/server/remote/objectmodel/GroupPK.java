package com.cyvovex.oss.server.remote.objectmodel;

/**
 * PK of a group of several physical objects meant to perform together a specific function.
 */
public abstract class GroupPK extends PrimaryKey
{
	/**
	 * @param pkString The String representation of the PK
	 * @throws IllegalArgumentException If the string is not valid
	 */
	protected GroupPK(String pkString) throws IllegalArgumentException
	{
		// Throws IllegalArgumentException when pkString is not a valid PK string.
		super(pkString);
	}
	protected GroupPK(StringBuffer pkBuffer)
	{
	    super(pkBuffer);
	}
	/**
	 * Group PKs report no root PK.
	 */
	protected PrimaryKey initRootPK() {
        return null;
	}
}
