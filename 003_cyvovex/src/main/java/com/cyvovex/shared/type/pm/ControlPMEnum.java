package com.cyvovex.shared.type.pm;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Enumeration of the PM counter control values.
 * 
 */
public class ControlPMEnum extends EnumSet {
    private static final long serialVersionUID = 1L;

    /**
     * These int ids mirror the instances below. Keep each id and its instance in step.
     */
    public static final int ENABLE_ID = 1;
    public static final int DISABLE_ID = 2;
    public static final int UNCHANGE_ID = 3;

    /**
     * The constructor is private, so ENABLE, DISABLE and UNCHANGE are the only instances.
     */
    private ControlPMEnum(int id, String label) {
        super(id, label);
    }

    /** Enable - PM counter is activated. */
    public static final ControlPMEnum ENABLE = new ControlPMEnum(ENABLE_ID, "Enable");

    /** Disable - PM counter is deactivated. */
    public static final ControlPMEnum DISABLE = new ControlPMEnum(DISABLE_ID, "Disable");

    /** Unchange - No change is done regarding the PM counter activation. */
    public static final ControlPMEnum UNCHANGE = new ControlPMEnum(UNCHANGE_ID, "Unchange");

}
