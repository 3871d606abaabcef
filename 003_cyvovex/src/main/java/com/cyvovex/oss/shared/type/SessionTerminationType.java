package com.cyvovex.oss.shared.type;

/**
 * This class defines several types that can be used to indicate how a session ended or
 * when a session ends.
 */
public class SessionTerminationType extends EnumSet {
    /**
     * IDs run from 0 to 5 without gaps. The labels are display text with spaces and mixed case,
     * not codes.
     */
    public static final int LOGOUT_ID = 0;

    public static final int TIMEOUT_ID = 1;

    public static final int KICKEDOUT_ID = 2;

    public static final int VIDEO_LOGGING_NOT_POSSIBLE_ID = 3;

    public static final int SYSTEM_RESTART_ID = 4;

    public static final int ALTERED_VIDEO_LOGGING_LOCAL_ENVIRONMENT_ID = 5;

    public static final SessionTerminationType LOGOUT = new SessionTerminationType(
            LOGOUT_ID, "Logout");

    public static final SessionTerminationType TIMEOUT = new SessionTerminationType(
            TIMEOUT_ID, "Timeout");

    /**
     * The label is "Terminated by administrator", so a lookup by label must use that text rather
     * than KICKEDOUT.
     */
    public static final SessionTerminationType KICKEDOUT = new SessionTerminationType(
            KICKEDOUT_ID, "Terminated by administrator");

    public static final SessionTerminationType VIDEO_LOGGING_NOT_POSSIBLE = new SessionTerminationType(
            VIDEO_LOGGING_NOT_POSSIBLE_ID, "Video logging not possible");

    public static final SessionTerminationType SYSTEM_RESTART = new SessionTerminationType(
            SYSTEM_RESTART_ID, "System restart");

    public static final SessionTerminationType ALTERED_VIDEO_LOGGING_LOCAL_ENVIRONMENT = new SessionTerminationType(
            ALTERED_VIDEO_LOGGING_LOCAL_ENVIRONMENT_ID, "Altered Video Logging local environment");

    /**
     * Class constructor.  Constructors for all enumerated type implementations should be private
     * and the type should be made available as publicly accessible static final objects.
     * @param ID The numerical ID of the enumerated value.
     * @param label The string label that describes the value.
     */
    private SessionTerminationType(int ID, String label) {
        // The constructor is private, so the six constants above are the only termination types.
        super(ID, label);
    }
}
