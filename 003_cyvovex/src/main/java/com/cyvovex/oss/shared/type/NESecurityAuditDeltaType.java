/*
 * Closed set of five audit delta kinds, each a shared instance built from an int id and a short
 * lowercase label handed to the superclass. The class is final and its constructor private, so no
 * further kinds can be created or added by subclassing.
 */
package com.cyvovex.oss.shared.type;

public final class NESecurityAuditDeltaType extends EnumSet
{
    // public datamembers
    public static final int GENERAL_ID = 1;
    /**
     * Ids run 1 to 5 without gaps and are constant expressions, so they can serve as switch case
     * labels against an instance's id.
     */
    public static final int UNKNOWN_CREDENTIAL_ID = 2;
    public static final int UNKNOWN_MANAGED_PASSWORD_ID = 3;
    public static final int MISSING_CREDENTIAL_ID = 4;
    public static final int WRONG_ATTRIBUTE_VALUE_ID = 5;

    // enums
    public static final NESecurityAuditDeltaType GENERAL = new NESecurityAuditDeltaType(GENERAL_ID, "general");
    public static final NESecurityAuditDeltaType UNKNOWN_CREDENTIAL = new NESecurityAuditDeltaType(UNKNOWN_CREDENTIAL_ID, "unknowncred");
    public static final NESecurityAuditDeltaType UNKNOWN_MANAGED_PASSWORD = new NESecurityAuditDeltaType(UNKNOWN_MANAGED_PASSWORD_ID, "unknownmanagedpassword");
    public static final NESecurityAuditDeltaType MISSING_CREDENTIAL = new NESecurityAuditDeltaType(MISSING_CREDENTIAL_ID, "missingcred");
    public static final NESecurityAuditDeltaType WRONG_ATTRIBUTE_VALUE = new NESecurityAuditDeltaType(WRONG_ATTRIBUTE_VALUE_ID, "wrongattrval");

    // constructors
    private NESecurityAuditDeltaType (int id, String v)
    {
        super(id,v);
    }
}
