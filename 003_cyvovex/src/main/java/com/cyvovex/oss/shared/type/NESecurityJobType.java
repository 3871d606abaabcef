/*
 * Six account and template job kinds as shared instances, each an int id paired with a capitalised
 * label handed to the superclass. The final class and private constructor keep these six the
 * complete set.
 */
package com.cyvovex.oss.shared.type;

public final class NESecurityJobType extends EnumSet
{
	/**
	 * Ids run 1 to 6 with no gaps and are constant expressions, so a switch on an instance's id
	 * can use them as case labels.
	 */
	public static final int CREATE_ACCT_ID = 1;
	public static final int UPDATE_ACCT_ID = 2;
	public static final int DELETE_ACCT_ID = 3;
	public static final int APPLY_TEMPLATE_ID = 4;
	public static final int VERIFY_TEMPLATE_ID = 5;
	public static final int RETRIEVE_ACCTS_ID = 6;

	/**
	 * Labels drop the ACCT part of the field name, so CREATE_ACCT carries "Create".
	 */
	public static final NESecurityJobType CREATE_ACCT = new NESecurityJobType (CREATE_ACCT_ID, "Create");
	public static final NESecurityJobType UPDATE_ACCT = new NESecurityJobType (UPDATE_ACCT_ID, "Update");
	public static final NESecurityJobType DELETE_ACCT = new NESecurityJobType (DELETE_ACCT_ID, "Delete");
	public static final NESecurityJobType APPLY_TEMPLATE = new NESecurityJobType (APPLY_TEMPLATE_ID, "ApplyTemplate");
	public static final NESecurityJobType VERIFY_TEMPLATE = new NESecurityJobType (VERIFY_TEMPLATE_ID, "VerifyTemplate");
	public static final NESecurityJobType RETRIEVE_ACCTS = new NESecurityJobType (RETRIEVE_ACCTS_ID, "Retrieve");

	// private constructors
	private NESecurityJobType(int id, String v)
	{
		super(id, v);
	}
}
