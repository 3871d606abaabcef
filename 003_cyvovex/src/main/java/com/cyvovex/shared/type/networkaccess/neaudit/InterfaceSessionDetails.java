package com.cyvovex.shared.type.networkaccess.neaudit;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * This interface specifies the session details for a particular interface.
 * 
 */
public interface InterfaceSessionDetails extends Serializable {
    /**
     * @return the interfaceName
     */
    String getInterfaceName();

    /**
     * @return the lastActivityTimestamp
     */
    long getLastActivityTimestamp();

    /**
     * @return the lastKeepaliveTimestamp
     */
    long getLastKeepaliveTimestamp();

    /**
     * @return the sessionStateChangeRecords
     */
    List<String> getSessionStateChangeRecords();

    /**
     * @return the sessionAuthenticationAttemptCount
     */
    int getSessionAuthenticationAttemptCount();

    /**
     * @return the maxSessionAuthenticationAttemptThreshold
     */
    int getMaxSessionAuthenticationAttemptThreshold();
}
