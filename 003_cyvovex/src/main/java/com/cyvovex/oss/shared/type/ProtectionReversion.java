/*
 * Defines whether protection switching reverts, as three EnumSet constants registered with a
 * dedicated SupportedEnumHelper. isSupported, getAllSupported and convertFromString only delegate
 * to that helper, so its static setup below decides their answers.
 */
package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * Look up for all possible protection reversion type (revertive, nonrevertive, ...)
 * 
 * 
 */
public class ProtectionReversion extends EnumSet {
    private static final long serialVersionUID = 1L;
    
    public static final int NOT_REPORTED_ID = 1;
    public static final int REVERTIVE_ID = 2;
    public static final int NONREVERTIVE_ID = 3;
    
    public static final ProtectionReversion NOT_REPORTED = new ProtectionReversion(NOT_REPORTED_ID,"Not reported");
    public static final ProtectionReversion REVERTIVE = new ProtectionReversion(REVERTIVE_ID,"Revertive");
    public static final ProtectionReversion NONREVERTIVE = new ProtectionReversion(NONREVERTIVE_ID,"Nonrevertive");
    
    private ProtectionReversion(int id, String label) {
        super(id, label);
    }
    
    private static SupportedEnumHelper helper = new SupportedEnumHelper();
    static {
        // Runs after the constants are assigned, because static initialization follows textual
        // order; the helper belongs to this class alone, so these registrations do not touch
        // ProtectionMemberRole's helper.
        helper.addSupportedEnum(NOT_REPORTED);
        helper.addSupportedEnum(REVERTIVE);
        helper.addSupportedEnum(NONREVERTIVE);
        helper.setDefaultForUnsupportedValue(NOT_REPORTED);
    }    
    public boolean isSupported() {
        return helper.isSupported(this);
    }
    public static List getAllSupported() {
        return helper.getAllSupported();
    }
    /**
     * Declared to return EnumSet, so a caller needs a cast to ProtectionReversion.
     */
    public static EnumSet convertFromString(String enumAsString) {
        return helper.convertFromString(enumAsString);
    }
}
