/*
 * Four registered EnumSet access levels with ids 1 to 4; compareTo follows the id, so NONE sorts
 * below RO, RW and RW_ADMIN.
 */
package com.cyvovex.oss.shared.type;

public final class UserAccess extends EnumSet {
    public static final int NONE_ID = 1, RO_ID = 2, RW_ID = 3, RW_ADMIN_ID = 4;
    public static final UserAccess NONE = new UserAccess(NONE_ID, "None");
    public static final UserAccess RO = new UserAccess(RO_ID, "RO");
    public static final UserAccess RW = new UserAccess(RW_ID, "RW");
    public static final UserAccess RW_ADMIN = new UserAccess(RW_ADMIN_ID, "RW_Admin");

    private UserAccess(int id, String label) {
	super(id, label);
    }
}
