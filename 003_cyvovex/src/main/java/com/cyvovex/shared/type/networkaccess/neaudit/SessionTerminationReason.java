/*
 * Lists the reasons a session ended or failed to start: normal closes and logouts, and
 * authentication, timeout, network, protocol and path-constraint failures. Each constant holds a
 * short label and a longer description. SessionStatusPathFailureInfo keeps one as the reason a
 * path failed and prints toExtendedString on its "Termination Reason" line. Its toString shows the
 * constant name, because toString is not overridden here.
 */
package com.cyvovex.shared.type.networkaccess.neaudit;

/**
 * This enumeration provides the reasons for session termination
 * 
 */
public enum SessionTerminationReason {

    /**
     * NONE and SUCCESS are not failures; they let this type also report an interface that was
     * never tried or that succeeded.
     */
    NONE("None", "No attempts have been made to establish a session on this interface."),

    SUCCESS("Success", "Successfully established a session on this interface."),

    MULTIPLE_PATH_FAILURE("Multiple Paths Failed", "Multiple paths failed during session activation."),

    CLOSED_LOCALLY("Closed Locally", "This indicates a normal termination."),

    CLOSED_BY_REMOTE_HOST("Closed by Remote Host",
            "This may or may not indicate a normal termination.  "
                    + "E.g., a remote host may close the connection when a 'logout' command is issued."),

    LOGGED_OFF("Normal Logout", "The session was intentionally terminated by a logout command."),

    /**
     * Covers the hop's session credentials; AUTHENTICATION_FAILURE_CONN covers the access point's
     * connection credentials. SessionHopDetails.toFormattedString shows these two lists as Session
     * Credentials and Connection Credentials.
     */
    AUTHENTICATION_FAILURE("Authentication Failure", "Session authentication failed."),

    AUTHENTICATION_FAILURE_CONN("Connection Authentication Failure",
            "Authentication failed for given Connection Credentials."),

    AUTHENTICATION_TIMEOUT("Authentication Timeout", "Timeout occurred during session authentication."),

    LOGIN_REQUEST_TIMEOUT("Login Request Timeout", "Timeout occurred during execution of adapter login request."),

    ACTIVATION_TIMEOUT("Activation Timeout", "Timeout occurred during session activation."),

    UNKNOWN_HOST("Unknown Host", "The connection establishment failed because the remote host cannot be resolved."),

    DESTINATION_UNREACHABLE("Destination Unreachable",
            "The connection establishment failed because the remote host is unreachable."),

    CONNECTION_REFUSED("Connection Refused",
            "The connection establishment failed because the remote host refused the connection."),

    PROTOCOL_ERROR("Protocol Error",
            "The connection or session was closed due to a protocol specific failure.  "
                    + "E.g., telnet parameters could not be negotiated, a SSH host key was not accepted, etc."),

    /**
     * A narrower case than PROTOCOL_ERROR, whose description already gives a rejected SSH host key
     * as an example.
     */
    PROTOCOL_ERROR_SSH_KEY_VALIDATION("SSH Key Validation", "The connection was closed due to an SSH host key "
            + "validation error."),
    
    TRANSPORT_ERROR("Transport Error", "The connection could not be established due to a failure at the "
    		+ "transport layer"),

    LOCAL_ADDRESS_BIND_ERROR("Local Address Bind Error",
            "The connection establishment failed because the service failed to bind to the local address."),

    INTERNAL_ERROR("Internal Error", "An internal error occurred."),

    OTHER("Unkown", "The connection or session was terminated for an unknown reason."),

    /**
     * The per-connection and per-access-point limits behind this reason are named in
     * SessionPathBuildFailureReason; SessionStatusPathFailureInfo can carry a list of those beside
     * this reason.
     */
    PATH_CONSTRAINT_FAILURE("Path Constraint Violation",
            "The session path could not be established without violating a session or connection constraint"
                    + " (e.g., max connections)."),

    INVALID_SESSION_ADDRESS("Invalid session address",
            "The session could not be established due to an invalid session address."),

    LOGIN_REQUEST_FAILURE("Login request failure",
            "The session could not be established due to a login request failure in the adapter.");

    private String reason;
    private String reasonDescription;

    private SessionTerminationReason(String reason, String reasonDescription) {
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
     * Joins label and description with a colon and space, e.g. CLOSED_LOCALLY gives "Closed
     * Locally: This indicates a normal termination.".
     */
    public String toExtendedString() {
        return reason + ": " + reasonDescription;
    }
}
