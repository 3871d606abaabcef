package com.cyvovex.shared.type.networkaccess.neaudit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * This class provides information pertaining to a failed session path.
 * 
 */
public class SessionStatusPathFailureInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The encapsulating path information where the failure occurred */
    private final SessionPathDetails path;

    /** The reason that the path failed */
    private final SessionTerminationReason terminationReason;

    /** The exception summary text that occurred if applicable */
    private final String exceptionText;

    /** The error message text */
    private final String errorMessage;

    /** The reasons that the path could not be established if applicable */
    private final List<SessionPathBuildFailureReason> buildPathFailures;

    public SessionStatusPathFailureInfo(SessionPathDetails path, SessionTerminationReason terminationReason,
            Throwable exception, String errorMessage, List<SessionPathBuildFailureReason> buildPathFailures) {
        // path is the only required argument. Every other argument may be null.
        Validate.notNull(path, "path is null");

        this.path = path;
        this.terminationReason = terminationReason;
        // Only the throwable's message is kept, so its type, cause and stack trace are not carried
        // when this object is serialized. A throwable with a null message gives null text.
        this.exceptionText = exception == null ? null : exception.getMessage();
        this.errorMessage = errorMessage;
        // A null list becomes an empty list, so getBuildPathFailures never returns null. A
        // non-null list is stored as given, not copied.
        this.buildPathFailures = buildPathFailures == null ? new ArrayList<SessionPathBuildFailureReason>(0)
                : buildPathFailures;
    }

    /**
     * @return the path
     */
    public SessionPathDetails getPath() {
        return path;
    }

    /**
     * @return the terminationReason
     */
    public SessionTerminationReason getTerminationReason() {
        return terminationReason;
    }

    /**
     * @return the exceptionText
     */
    public String getExceptionText() {
        return exceptionText;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return the buildPathFailures
     */
    public List<SessionPathBuildFailureReason> getBuildPathFailures() {
        return buildPathFailures;
    }

    public String toFormattedString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Session Path: %s\n", path.toFormattedString()));
        // terminationReason may be null, as the constructor accepts null; its line is then skipped.
        if (terminationReason != null) {
            sb.append(String.format("Termination Reason: %s\n", getTerminationReason().toExtendedString()));
        }

        // Empty strings are skipped just like null ones, so neither produces an empty labelled
        // line.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            sb.append(String.format("Error Message: %s\n", errorMessage));
        }

        if (exceptionText != null && !exceptionText.isEmpty()) {
            sb.append(String.format("Exception Text: %s\n", exceptionText));
        }

        if (buildPathFailures != null && !buildPathFailures.isEmpty()) {
            sb.append("Path Failures\n");
            for (SessionPathBuildFailureReason sessionPathBuildFailureReason : buildPathFailures) {
                sb.append(sessionPathBuildFailureReason.toExtendedString());
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("path", path);
        builder.append("terminationReason", terminationReason);
        builder.append("errorMessage", errorMessage);
        // In the toString text, exceptionText is left out when null, while errorMessage is always
        // appended, even as null.
        if (exceptionText != null) {
            builder.append("exceptionText", exceptionText);
        }
        builder.append("buildPathFailures", buildPathFailures);
        return builder.toString();
    }
}
