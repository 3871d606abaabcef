/*
 * Five privilege levels as shared instances, each an id and label handed to the superclass; the
 * private constructor fixes the set.
 */
package com.cyvovex.oss.shared.type;

public class NEUserPrivilege extends EnumSet
{
	public static final int RTRV_ID = 1;
	public static final int MAINTENANCE_ID = 2;
	public static final int PROVISIONING_ID = 3;
	public static final int ADMIN_ID = 4;
	/**
	 * UNKNOWN takes the highest id, 5, so comparing privileges by raw id would rank it above
	 * ADMIN.
	 */
	public static final int UNKNOWN_ID = 5;
	
	public static final NEUserPrivilege RTRV = new NEUserPrivilege(RTRV_ID, "Retrieve");
	public static final NEUserPrivilege MAINTENANCE = new NEUserPrivilege(MAINTENANCE_ID, "Maintenance");
	public static final NEUserPrivilege PROVISIONING = new NEUserPrivilege(PROVISIONING_ID, "Provisioning");
	public static final NEUserPrivilege ADMIN = new NEUserPrivilege(ADMIN_ID, "Admin");
	public static final NEUserPrivilege UNKNOWN = new NEUserPrivilege(UNKNOWN_ID, "Unknown");
	
	
	private NEUserPrivilege (int id,String v)
	{
	    super(id,v);
	}	
}
