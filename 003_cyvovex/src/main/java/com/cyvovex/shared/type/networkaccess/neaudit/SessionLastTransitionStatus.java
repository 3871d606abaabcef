/*
 * Lists the last outcome of an attempt to set up a session on an interface, each constant with a
 * short label and a longer description. The static check treats the two success outcomes as one
 * group.
 */
package com.cyvovex.shared.type.networkaccess.neaudit;

/**
 * 
 * These are the transition states for a session interface.
 * 
 */
public enum SessionLastTransitionStatus {

    NONE("None", "No attempts have been made to establish a session on this interface."),

    DEACTIVATED("Deactivated", "The session was intentionally deactivated."),

    TERMINATED("Terminated", "The session was terminated by either the remote device or network."),

    SUCCESS("Success", "Session activation success"),

    /**
     * isSuccess still counts this as a success, even though a configured path failed.
     */
    SUCCESS_WITH_PATH_FAILURE("Success with path failure",
            "Session activation success; however, one of the configured paths failed."),

    IDLE("Idle", "The interface has transitioned to idle."),

    COULD_NOT_ESTABLISH_SESSION("Could not establish session", "The session activation failed.");

    private String reason;
    private String reasonDescription;

    /**
     * Compares by identity against the two success constants, so null or any other status returns
     * false rather than throwing.
     */
    public static boolean isSuccess(SessionLastTransitionStatus t) {
        return (t == SUCCESS) || (t == SUCCESS_WITH_PATH_FAILURE);
    }

    private SessionLastTransitionStatus(String reason, String reasonDescription) {
        this.reason = reason;
        this.reasonDescription = reasonDescription;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    /**
     * Joins label and description with a colon, e.g. IDLE gives "Idle: The interface has
     * transitioned to idle."; toString still returns the constant name.
     */
    public String toExtendedString() {
        return reason + ": " + reasonDescription;
    }
}
