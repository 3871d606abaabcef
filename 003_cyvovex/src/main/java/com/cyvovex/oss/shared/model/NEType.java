package com.cyvovex.oss.shared.model;

import com.cyvovex.oss.shared.type.ApplicationType;

import java.io.Serializable;

/**
 * Defines a type of NE.
 * <p>
 * An <code>NEType</code> is a unique identifier for a type of NE.
 * NEs can be compared based upon whether they are the same <em>type</em> of NE or not.
 * There is no constraint that defines whether different NE types are similar/compatible or
 * not.
 * <p>
 * An NE type is described by a type name (an arbitrary string).  It also includes an array of applications
 * that are supported in the current NE type.
 */
public class NEType implements Serializable {

    static final long serialVersionUID = 3155903255949996914L;

    /**
     * The type of NE
     */
    protected String type;

    /**
     * The applications supported by the NE type.
     */
    protected AppSupport[] apps;

    /** Empty constructor */
    public NEType() {
    }

    /**
     * Constructor
     *
     * @param neType the type of NE
     */
    public NEType(String neType) {
        this.type = neType;
    }

    /**
     * Constructor
     *
     * @param neType the type of NE
     * @param apps   the applications supported by the NE
     */
    public NEType(String neType, AppSupport[] apps) {
        // Reuses the one-argument constructor to set the type, then stores the given array itself,
        // not a copy.
        this(neType);
        this.apps = apps;
    }

    /**
     * Get the type of NE
     *
     * @return the type of NE
     */
    public String getType() {
        return type;
    }

    /**
     * Set the type of NE
     *
     * @param neType the type of NE
     */
    public void setType(String neType) {
        this.type = neType;
    }

    /**
     * Get applications supported by the NE type.
     *
     * @return Array of applications supported by the NE type.
     */
    public AppSupport[] getApplications() {
        return apps;
    }

    /**
     * Set applications supported by the NE type.
     *
     * @param apps Array of applications
     */
    public void setApplications(AppSupport[] apps) {
        this.apps = apps;
    }

    /**
     * Prints NEType information to a string
     * <p>
     * This consists of the name of the NE and a print out of all the applications.
     */
    @Override
    public String toString() {
        String result = "Type: " + getType() + "\n" + "Apps: ";
        // apps stays null unless given to the two-argument constructor or setApplications; a null
        // array prints like an empty one. An empty array prints only "Type: X\nApps: ". For type "X" with apps
        // A and B the result is "Type: X\nApps: A B ", with a trailing space.
        if (apps != null) {
            for (int i = 0; i < apps.length; i++) {
                result += apps[i].toString() + ' ';
            }
        }
        return result;
    }

    /**
     * Determine if an application is supported by the NE.
     * @param appType The application to find
     * @return true if the application is supported by the NE
     */
    public boolean isApplicationTypeSupported(ApplicationType appType) {
        // Compares with ApplicationType.equals and returns on the first match. An empty array
        // gives false, while a null array or a null entry throws NullPointerException.
        for (int i = 0; i < apps.length; i++) {
            if (apps[i].getAppType().equals(appType)) return true;
        }
        return false;
    }

}
