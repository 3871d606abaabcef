/*
 * Defines protection schemes as EnumSet constants and registers all five with this class's own
 * SupportedEnumHelper. The support check, the supported list and string conversion all delegate to
 * that helper.
 */
package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * Look up for all possible protection types (uni-dimentional ring, path protection, ...)
 * 
 * 
 */
public class ProtectionType extends EnumSet {
    private static final long serialVersionUID = 1L;

    public static final int OTHER_ID = 1;
    public static final int BLSR_2F_ID = 2;
    public static final int BLSR_4F_ID = 3;
    public static final int LINEAR_1_PLUS_1_ID = 4;
    public static final int UPSR_ID = 5;

    public static final ProtectionType OTHER = new ProtectionType(OTHER_ID, "Other");
    public static final ProtectionType BLSR_2F = new ProtectionType(BLSR_2F_ID, "2FibreBLSR");
    public static final ProtectionType BLSR_4F = new ProtectionType(BLSR_4F_ID, "4FibreBLSR");
    public static final ProtectionType LINEAR_1_PLUS_1 = new ProtectionType(LINEAR_1_PLUS_1_ID, "Linear1Plus1");
    public static final ProtectionType UPSR = new ProtectionType(UPSR_ID, "UPSR");

    private ProtectionType(int id, String label) {
        super(id, label);
    }
    
    private static SupportedEnumHelper helper = new SupportedEnumHelper();
    static {
        // Registration order differs from id order: OTHER (id 1) is added last.
        helper.addSupportedEnum(BLSR_2F);
        helper.addSupportedEnum(BLSR_4F);
        helper.addSupportedEnum(LINEAR_1_PLUS_1);
        helper.addSupportedEnum(UPSR);        
        helper.addSupportedEnum(OTHER);
        // OTHER is passed to setDefaultForUnsupportedValue, whereas the two sibling protection
        // types pass NOT_REPORTED.
        helper.setDefaultForUnsupportedValue(OTHER);
    }    
    public boolean isSupported() {
        return helper.isSupported(this);
    }
    public static List getAllSupported() {
        return helper.getAllSupported();
    }
    /**
     * Delegates wholly to the helper and returns the base EnumSet type, so callers cast to
     * ProtectionType.
     */
    public static EnumSet convertFromString(String enumAsString) {
        return helper.convertFromString(enumAsString);
    }
}
