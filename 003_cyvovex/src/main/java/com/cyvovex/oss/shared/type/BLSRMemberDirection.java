/*
 * Lists the member directions NOT_REPORTED, EAST and WEST as EnumSet constants and sends support
 * checks, listing and string conversion to one shared SupportedEnumHelper.
 */
package com.cyvovex.oss.shared.type;

import java.util.List;

public class BLSRMemberDirection extends EnumSet {

    private static final long serialVersionUID = 1L;

    private BLSRMemberDirection(int id, String name) {
        super(id, name);
    }

    public static final int NOT_REPORTED_ID = 1;
    public static final int EAST_ID = 2;
    public static final int WEST_ID = 3;  

    public static final BLSRMemberDirection NOT_REPORTED = new BLSRMemberDirection(NOT_REPORTED_ID, "Not reported");
    public static final BLSRMemberDirection EAST = new BLSRMemberDirection(EAST_ID, "East");
    public static final BLSRMemberDirection WEST = new BLSRMemberDirection(WEST_ID, "West");    

    static private SupportedEnumHelper helper = new SupportedEnumHelper();
    static {
        // Static initializers run in textual order, so the constants above already exist when this
        // block registers them; placing the block above them would register nulls.
        helper.addSupportedEnum(NOT_REPORTED);
        helper.addSupportedEnum(EAST);
        helper.addSupportedEnum(WEST);
        // NOT_REPORTED is handed to the helper as the fallback for unsupported values.
        helper.setDefaultForUnsupportedValue(NOT_REPORTED);
    }
    public boolean isSupported() {
      return helper.isSupported(this);
    }

    public static List getAllSupported () {
      return helper.getAllSupported();
    }

    public static EnumSet convertFromString(String enumAsString) {
      return helper.convertFromString(enumAsString);
    }    
}
