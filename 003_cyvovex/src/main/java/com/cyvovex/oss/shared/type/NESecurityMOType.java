/*
 * Single-member type: only MOTYPE, with id 1 and label "motype", can exist because the constructor
 * is private.
 */
package com.cyvovex.oss.shared.type;

public final class NESecurityMOType extends EnumSet
{
	public static final int MOTYPE_ID = 1;

	public static final NESecurityMOType MOTYPE = new NESecurityMOType (MOTYPE_ID, "motype");

	// private constructors
	private NESecurityMOType(int id, String v)
	{
		super(id, v);
	}
}
