/*
 * Names the role of a member in a protection pair as Unknown (0), Work (1) or Prot (2); the
 * protected constructor lets subclasses add roles.
 */
package com.cyvovex.oss.shared.type;

public class ProtRole extends EnumSet {
    public static final int UNKNOWN_ID = 0;
    public static final int WORK_ID = 1;
    public static final int PROT_ID = 2;

    protected ProtRole(int id, String label) {
        super(id, label);
    }

    public static final ProtRole UNKNOWN = new ProtRole(UNKNOWN_ID, "Unknown");
    public static final ProtRole WORK = new ProtRole(WORK_ID, "Work");
    public static final ProtRole PROT = new ProtRole(PROT_ID, "Prot");
}
