/*
 * Closed set of deployment states, each pairing a numeric id with a display label. The constructor
 * is private, so only the four instances below exist.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.type.EnumSet;

public final class AdapterDeploymentStatus extends EnumSet {
    private AdapterDeploymentStatus(int id, String label) {
        super(id, label);
    }

    /**
     * These int ids repeat each instance's id as compile-time constants, usable where a constant
     * int is needed, such as a switch label.
     */
    public static final int  LogsUnavailable_ID = 1;
    public static final int  NoAgents_ID = 2;
    public static final int  Error_ID = 3;
    public static final int  Success_ID = 4;
    
    public static final AdapterDeploymentStatus LogsUnavailable = new AdapterDeploymentStatus (LogsUnavailable_ID, "Logs Unavailable");
    public static final AdapterDeploymentStatus NoAgents = new AdapterDeploymentStatus (NoAgents_ID, "Waiting for Agents");
    public static final AdapterDeploymentStatus Error = new AdapterDeploymentStatus (Error_ID, "Error");
    public static final AdapterDeploymentStatus Success = new AdapterDeploymentStatus (Success_ID, "Success");
}
