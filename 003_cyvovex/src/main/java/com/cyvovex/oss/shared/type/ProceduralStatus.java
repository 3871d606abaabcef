/*
 * Defines the procedural status values of a resource as five EnumSet constants with ids 1 to 5 and
 * camel-case labels. The class is final and its constructor private, so no code outside it can
 * introduce further statuses.
 */
package com.cyvovex.oss.shared.type;

/*
 * This file is for all procedural status associated resources. 
 */
public final class ProceduralStatus extends EnumSet {

    public static final int INITIALIZATION_REQ_ID = 1;
    public static final int NOT_INITIALIZED_ID = 2;
    public static final int INITIALIZING_ID = 3;
    public static final int REPORTING_ID = 4;
    public static final int TERMINATING_ID = 5;

    /**
     * Labels drop the underscores of the field names; for example, INITIALIZATION_REQ is labelled
     * "InitializationReq".
     */
    public static final ProceduralStatus INITIALIZATION_REQ = new ProceduralStatus(INITIALIZATION_REQ_ID, "InitializationReq");
    public static final ProceduralStatus NOT_INITIALIZED = new ProceduralStatus(NOT_INITIALIZED_ID, "NotInitialized");
    public static final ProceduralStatus INITIALIZING = new ProceduralStatus(INITIALIZING_ID, "Initializing");
    public static final ProceduralStatus REPORTING = new ProceduralStatus(REPORTING_ID, "Reporting");
    public static final ProceduralStatus TERMINATING = new ProceduralStatus(TERMINATING_ID, "Terminating");

    private ProceduralStatus(int id, String label) {
        super(id, label);
    }
}
