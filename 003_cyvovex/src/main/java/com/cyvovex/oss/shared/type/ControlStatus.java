/*
 * Holds four control status values with ids 1 to 4, each with a short camel-case label such as
 * "PartOfServLckd" that is passed to the parent along with its id.
 */
package com.cyvovex.oss.shared.type;

public final class ControlStatus extends EnumSet {
    
    public static final int SUBJECT_TO_TEST_ID = 1;
    public static final int PART_OF_SERV_LCKD_ID = 2;
    public static final int RESERVED_FOR_TEST_ID = 3;
    public static final int SUSPENDED_ID = 4;
    
    public static final ControlStatus SUBJECT_TO_TEST = new ControlStatus
        (SUBJECT_TO_TEST_ID, "SubjectToTest");
    public static final ControlStatus PART_OF_SERV_LCKD = new ControlStatus
        (PART_OF_SERV_LCKD_ID, "PartOfServLckd");
    public static final ControlStatus RESERVED_FOR_TEST = new ControlStatus
        (RESERVED_FOR_TEST_ID, "ReservedForTest");
    public static final ControlStatus SUSPENDED = new ControlStatus
        (SUSPENDED_ID, "Suspended");
    
    /**
     * Private in a final class, so these four constants are the only instances.
     */
    private ControlStatus(int i, String label) {
        super(i, label);
    }
}
