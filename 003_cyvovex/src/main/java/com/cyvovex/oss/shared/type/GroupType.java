/*
 * Names three kinds of group, NE group, NE security job and user group, as shared instances with
 * ids 1–3, fixed by the private constructor.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class enumerates the types of groups.
 */
public final class GroupType extends EnumSet {

	public static final int NE_GROUP_ID          = 1;
	public static final int NE_SECURITY_JOB_ID   = 2;
	public static final int USER_GROUP_ID        = 3;
	 
	public static final GroupType NE_GROUP        = new GroupType(NE_GROUP_ID, "NEGroup");
	public static final GroupType NE_SECURITY_JOB = new GroupType(NE_SECURITY_JOB_ID, "NESecurityJob");
	public static final GroupType USER_GROUP      = new GroupType(USER_GROUP_ID, "UserGroup");
	
	
	private GroupType(int id, String value) {
		super(id, value);
	}
}
