/*
 * Holds one interface session's audit data in final fields that only the constructor sets, and the
 * getters return each value exactly as stored. The data is the interface name, two
 * epoch-millisecond timestamps, an authentication attempt count with its threshold, and a list of
 * state change records. toString turns the data into a one-line summary, showing timestamps as
 * dates and only the first state change record.
 */
package com.cyvovex.shared.type.networkaccess.neaudit.impl;

import com.cyvovex.shared.type.networkaccess.neaudit.InterfaceSessionDetails;

import java.util.Date;
import java.util.List;

public class InterfaceSessionDetailsImpl implements InterfaceSessionDetails {
    private static final long serialVersionUID = 1L;

    /**
     * The constructor keeps the caller's list reference without copying it, and
     * getSessionStateChangeRecords returns that same reference, so later changes to the list by
     * either side show up here.
     */
    private final List<String> sessionStateChangeRecords;
    private final String interfaceName;
    /**
     * Read by toString as milliseconds since the epoch through new Date(long); zero or a negative
     * value means the activity time was never set.
     */
    private final long lastActivityTimestamp;
    private final long lastKeepaliveTimestamp;
    /**
     * Stored as given, with no check against maxSessionAuthenticationAttemptThreshold, so a count
     * above the threshold is kept unchanged.
     */
    private final int sessionAuthenticationAttemptCount;
    private final int maxSessionAuthenticationAttemptThreshold;

    public InterfaceSessionDetailsImpl(final String name, final long lastActivitytimestamp, 
            final long lastKeepalivetimestamp, final List<String> stateChangeRecords,
            final int sessionauthenticationattemptcount, final int maxSessionAttemptThreshold) {
        interfaceName = name;
        lastActivityTimestamp = lastActivitytimestamp;
        lastKeepaliveTimestamp = lastKeepalivetimestamp;
        sessionStateChangeRecords = stateChangeRecords;
        this.sessionAuthenticationAttemptCount = sessionauthenticationattemptcount;
        maxSessionAuthenticationAttemptThreshold = maxSessionAttemptThreshold;
    }

    @Override
    public String getInterfaceName() {
        return interfaceName;
    }

    @Override
    public long getLastActivityTimestamp() {
        return lastActivityTimestamp;
    }

    @Override
    public long getLastKeepaliveTimestamp() {
        return lastKeepaliveTimestamp;
    }

    @Override
    public List<String> getSessionStateChangeRecords() {
        return sessionStateChangeRecords;
    }

    @Override
    public int getSessionAuthenticationAttemptCount() {
        return sessionAuthenticationAttemptCount;
    }

    @Override
    public int getMaxSessionAuthenticationAttemptThreshold() {
        return maxSessionAuthenticationAttemptThreshold;
    }

    @Override
    public String toString() {
        // The default label is replaced only for positive values; for example, 0 prints
        // "Uninitialized", while 1000 prints the Date text for one second after the epoch in the
        // JVM's default time zone.
        String lastActivity = "Uninitialized";
        long lastactivitytimestamp = getLastActivityTimestamp();
        if (lastactivitytimestamp > 0) {
            lastActivity = new Date(lastactivitytimestamp).toString();
        }

        // Uses the same positive-only rule as lastActivity, applied to the keepalive timestamp.
        String lastKeepalive = "Uninitialized";
        long lastkeepalivetimestamp = getLastKeepaliveTimestamp();
        if (lastkeepalivetimestamp > 0) {
            lastKeepalive = new Date(lastkeepalivetimestamp).toString();
        }

        StringBuilder STRING_BUILDER = new StringBuilder();
        STRING_BUILDER.append("SessionDetails [interfaceName=");
        STRING_BUILDER.append(interfaceName);
        STRING_BUILDER.append(", lastActivity=");
        STRING_BUILDER.append(lastActivity);
        STRING_BUILDER.append(", lastKeepalive=");
        STRING_BUILDER.append(lastKeepalive);
        STRING_BUILDER.append(", sessionAuthenticationAttemptCount=");
        STRING_BUILDER.append(sessionAuthenticationAttemptCount);
        STRING_BUILDER.append(", maxSessionAuthenticationAttemptThreshold=");
        STRING_BUILDER.append(maxSessionAuthenticationAttemptThreshold);
        STRING_BUILDER.append(", sessionStateChangeRecords[0]=");
        // Only the first state change record is printed, or "none" for an empty list.
        // A null list throws NullPointerException.
        STRING_BUILDER.append(sessionStateChangeRecords.isEmpty() ? "none"
                : sessionStateChangeRecords.iterator().next().toString());
        STRING_BUILDER.append("]");
        return STRING_BUILDER.toString();
    }
}
