/*
 * Defines protection member roles and registers all three with a SupportedEnumHelper. The instance
 * support check, the static supported list and string conversion all delegate to that helper.
 */
package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * Look up for all possible protection member roles (working, protecting, ...)
 * 
 * 
 */
public class ProtectionMemberRole extends EnumSet {
    private static final long serialVersionUID = 1L;
    
    public static final int NOT_REPORTED_ID = 1;
    public static final int WORKING_ID = 2;
    public static final int PROTECTING_ID = 3;
    
    public static final ProtectionMemberRole NOT_REPORTED = new ProtectionMemberRole(NOT_REPORTED_ID,"Not reported");
    public static final ProtectionMemberRole WORKING = new ProtectionMemberRole(WORKING_ID,"Working");
    public static final ProtectionMemberRole PROTECTING = new ProtectionMemberRole(PROTECTING_ID,"Protecting");
    
    private ProtectionMemberRole(int id, String label) {
        super(id, label);
    }
    
    private static SupportedEnumHelper helper = new SupportedEnumHelper();
    static {
        // Static initializers run top to bottom, so these calls see the constants already
        // assigned; placing this block above the constant declarations would register nulls.
        helper.addSupportedEnum(NOT_REPORTED);
        helper.addSupportedEnum(WORKING);
        helper.addSupportedEnum(PROTECTING);
        helper.setDefaultForUnsupportedValue(NOT_REPORTED);
    }
    public boolean isSupported() {
        return helper.isSupported(this);
    }
    public static List getAllSupported() {
        return helper.getAllSupported();
    }
    /**
     * Returns the base EnumSet type, so callers cast to ProtectionMemberRole; the helper does the
     * conversion itself.
     */
    public static EnumSet convertFromString(String enumAsString) {
        return helper.convertFromString(enumAsString);
    }
}
