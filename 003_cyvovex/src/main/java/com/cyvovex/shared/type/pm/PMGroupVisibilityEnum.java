package com.cyvovex.shared.type.pm;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Enumeration of the visibility of a PM count group.
 * 
 */
public class PMGroupVisibilityEnum extends EnumSet {
    private static final long serialVersionUID = 1L;

    /**
     * These are int constants so they can serve as case labels in
     * PMGroupKey.getForIncreasedVisibility. Ids run from widest (1) to narrowest (4).
     * PMGroupKey.compareTo sorts on them, so renumbering changes key order.
     */
    public static final int PUBLIC_ID = 1;
    public static final int VENDOR_ID = 2;
    public static final int MODEL_ID = 3;
    public static final int VERSION_ID = 4;

    /**
     * The constructor is private, so these four are the only instances.
     */
    private PMGroupVisibilityEnum(int id, String label) {
        super(id, label);
    }

    /** Group is accessible by all */
    public static final PMGroupVisibilityEnum PUBLIC = new PMGroupVisibilityEnum(PUBLIC_ID, "Public");

    /** Group is meant for a vendor */
    public static final PMGroupVisibilityEnum VENDOR = new PMGroupVisibilityEnum(VENDOR_ID, "Vendor");

    /** Group is meant for a vendor's model */
    public static final PMGroupVisibilityEnum MODEL = new PMGroupVisibilityEnum(MODEL_ID, "Model");

    /**
     * Group is local to a vendor's model version.
     */
    public static final PMGroupVisibilityEnum VERSION = new PMGroupVisibilityEnum(VERSION_ID, "Version");
}
