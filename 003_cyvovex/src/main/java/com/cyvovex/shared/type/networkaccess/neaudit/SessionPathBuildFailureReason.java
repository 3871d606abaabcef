/*
 * Lists why a session path could not be built, each constant with a display label and a
 * description. SessionStatusPathFailureInfo keeps a list of these, printing toExtendedString for
 * each entry, while toString here yields only the label.
 */
package com.cyvovex.shared.type.networkaccess.neaudit;

/**
 * 
 * This enumeration provides the reason as to why a path could not be built.
 * 
 */
public enum SessionPathBuildFailureReason {
    SPECIFIED_CONNECTION_DOES_NOT_EXIST("Specified connection does not exist",
            "The session could not be established because the connection specified does not exist."),

    MAX_SESSIONS_ON_CONNECTION_REACHED("Maximum session per connection limit reached",
            "The session could not be established because the maximum number of sessions allowed per connection has been reached."),

    MAX_CONNECTIONS_REACHED("Maximum connections limit reached",
            "The session could not be established because the access point has reached the "
                    + "connection limit defined by the adapter."),

    PASS_THRU_CONNECTION_ALREADY_EXISTS("Pass-through connection already exists",
            "Indicates that a tunnel session with a pass-through connection could not be created on the "
                    + "specified connection because one already exists.");

    private String reason;
    private String reasonDescription;

    private SessionPathBuildFailureReason(String reason, String reasonDescription) {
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
     * Gives one line under "Path Failures" in SessionStatusPathFailureInfo.toFormattedString, e.g.
     * "Maximum connections limit reached: The session could not be established because…".
     */
    public String toExtendedString() {
        return reason + ": " + reasonDescription;
    }

    /**
     * Returns the label rather than the constant name, so lists of these print as labels through
     * ToStringBuilder. Enum.valueOf still expects a name such as MAX_CONNECTIONS_REACHED, not this
     * text.
     */
    @Override
    public String toString() {
        return reason;
    }
}
