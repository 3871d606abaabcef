/*
 * Defines the seven log categories as constants, each pairing an int id with a short label passed
 * to the EnumSet constructor. The class is final and its constructor is private, so these
 * constants are the only instances that can exist.
 */
package com.cyvovex.oss.shared.type;

public final class LogType extends EnumSet {
    /**
     * Ids start at 1, so there is no value for 0 and no UNKNOWN entry as in the sibling types.
     */
    public static final int All_LOG_ID = 1;
    public static final int USER_LOG_ID = 2;
    public static final int SYSTEM_LOG_ID = 3;
    public static final int SECURITY_LOG_ID = 4;
    public static final int ARCHIVE_LOG_ID = 5;
    public static final int NEREQUEST_LOG_ID = 6;
    public static final int GENERIC_LOG_ID = 7;

    /**
     * Labels are abbreviations, for example "UsrLog" for USER_LOG, and differ from the constant
     * names.
     */
    public static final LogType All_LOG = new LogType(All_LOG_ID, "AllLog");
    public static final LogType USER_LOG = new LogType(USER_LOG_ID, "UsrLog");
    public static final LogType SYSTEM_LOG = new LogType(SYSTEM_LOG_ID, "SysLog");
    public static final LogType SECURITY_LOG = new LogType(SECURITY_LOG_ID, "SecLog");
    public static final LogType ARCHIVE_LOG = new LogType(ARCHIVE_LOG_ID, "ArcLog");
    public static final LogType NEREQUEST_LOG = new LogType(NEREQUEST_LOG_ID, "NeReqLog");
    public static final LogType GENERIC_LOG = new LogType(GENERIC_LOG_ID, "GenericLog");


    private LogType(int id, String string) {
        super(id, string);
    }
}
