/*
 * Defines the fixed set of line coding values, each a shared constant built from an int id and a
 * label passed to the EnumSet constructor.
 */
package com.cyvovex.oss.shared.type;

public class LineCoding extends EnumSet {
    /**
     * Ids run 0 to 3, and UNKNOWN takes 0.
     */
    public static final int UNKNOWN_ID = 0;
    public static final int AMI_ID = 1;
    public static final int B8ZS_ID = 2;
    public static final int B3ZS_ID = 3;

    public static final LineCoding UNKNOWN = new LineCoding(UNKNOWN_ID, "UNKNOWN");
    public static final LineCoding AMI = new LineCoding(AMI_ID, "AMI");
    public static final LineCoding B8ZS = new LineCoding(B8ZS_ID, "B8ZS");
    public static final LineCoding B3ZS = new LineCoding(B3ZS_ID, "B3ZS");

    /**
     * Protected, so subclasses can add values, but outside code cannot.
     */
    protected LineCoding(int id, String string) {
        super(id, string);
    }
}
