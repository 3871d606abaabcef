/*
 * Four credential kinds as shared instances, with two predicates that sort an instance by its
 * inherited id. The three SNMP ids count as community strings and the account id as user accounts,
 * so for any of the four constants exactly one predicate returns true.
 */
package com.cyvovex.oss.shared.type;

public final class NESecurityCredentialType extends EnumSet
{
	public static final int SNMP_READ_ID = 1;
	public static final int SNMP_WRITE_ID = 2;
	public static final int SNMP_TRAP_ID = 3;
	public static final int ACCOUNT_ID = 4;

	public static final NESecurityCredentialType SNMP_READ = new NESecurityCredentialType (SNMP_READ_ID, "snmp_read");
	public static final NESecurityCredentialType SNMP_WRITE = new NESecurityCredentialType (SNMP_WRITE_ID, "snmp_write");
	public static final NESecurityCredentialType SNMP_TRAP = new NESecurityCredentialType (SNMP_TRAP_ID, "snmp_trap");
	public static final NESecurityCredentialType ACCOUNT = new NESecurityCredentialType (ACCOUNT_ID, "account");

	// private constructors
	private NESecurityCredentialType(int id, String v)
	{
		super(id, v);
	}

	public boolean isUserAccounts ()
	{
		// Only ACCOUNT_ID yields true; SNMP_READ, with id 1, falls to default and returns false.
		switch (m_id)
		{
			case ACCOUNT_ID:
				return true;

			default:
				return false;
		}
	}
	
	public boolean isCommunityStrings ()
	{
		// A new SNMP kind needs its own case here, or this reports false for it.
		switch (m_id)
		{
			case SNMP_TRAP_ID:
			case SNMP_READ_ID:
			case SNMP_WRITE_ID:
				return true;

			default:
				return false;
		}
	}
}
