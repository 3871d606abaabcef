/*
 * Lists six flow-control settings, Unknown, None, Local, Full, Passthrough and Other, with ids 1
 * to 6. EthernetAttrs uses PASSTHROUGH as its default and converts these values by label, so the
 * labels double as their text form in attribute maps.
 */
package com.cyvovex.oss.shared.type;

public final class EthernetFlowControl extends EnumSet {

    private static final long serialVersionUID = 1L;
    
    public static final int UNKNOWN_ID = 1;
    public static final int NONE_ID = 2;
    public static final int LOCAL_ID = 3;
    public static final int FULL_ID = 4;
    public static final int PASSTHROUGH_ID = 5;
    public static final int OTHER_ID = 6;
    
    public static final EthernetFlowControl UNKNOWN = new EthernetFlowControl(UNKNOWN_ID, "Unknown");
    public static final EthernetFlowControl NONE = new EthernetFlowControl(NONE_ID, "None");
    public static final EthernetFlowControl LOCAL = new EthernetFlowControl(LOCAL_ID, "Local");
    public static final EthernetFlowControl FULL = new EthernetFlowControl(FULL_ID, "Full");
    public static final EthernetFlowControl PASSTHROUGH = new EthernetFlowControl(
        PASSTHROUGH_ID, "Passthrough");
    public static final EthernetFlowControl OTHER = new EthernetFlowControl(OTHER_ID, "Other");
    
    /**
     * Private in a final class, so no instances exist besides these six.
     */
    private EthernetFlowControl(int i, String label) {
        super(i, label);
    }
}
