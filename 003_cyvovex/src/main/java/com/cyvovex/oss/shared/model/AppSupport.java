package com.cyvovex.oss.shared.model;

import com.cyvovex.oss.shared.type.ApplicationType;

import java.io.Serializable;

/**
 * <p>
 * AppSupport is a wrapper class for applications. It is used to hold information about an application.
 * </p>
 */
public class AppSupport implements Serializable {

    static final long serialVersionUID = -3417545912995173361L;

    /**
     * The application type
     */
    protected ApplicationType appType;

    /** Constructor
     *  @param app application type
     */
    public AppSupport(ApplicationType app) {
        // The type is stored without a null check, so getAppName, getAppDisplayName and toString
        // throw NullPointerException when it is null.
        this.appType = app;
    }

    /**
     * Get application raw name
     *
     * @return the application name
     */
    public String getAppName() {
        return appType.getLabel();
    }

    /**
     * Get application friendly name (for human readability)
     *
     * @return the human-friendly name
     */
    public String getAppDisplayName() {
        return appType.toDisplayString();
    }

    /**
     * Get application type
     *
     * @return The application type
     */
    public ApplicationType getAppType() {
        return appType;
    }

    /**
     * Set application type
     *
     * @param app the application type
     */
    public void setAppType(ApplicationType app) {
        this.appType = app;
    }

    /**
     * Prints an application to a string.
     */
    @Override
    public String toString() {
        // Prints the raw label rather than the display name, so NEType.toString lists applications
        // by raw label.
        return getAppName();
    }


}
