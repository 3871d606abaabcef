/*
 * Declares the service problem codes as registered EnumSet constants, each an id from 1 to 12
 * paired with a short label. The private constructor limits instances to those declared here.
 * EnumSet resolves them by id, by label or by the qualified class#label string.
 */
package com.cyvovex.oss.shared.type;

/**
 * Service problem constants.
 * Uses the EnumSet pattern.
 */
public class ServiceProblem extends EnumSet {
    /**
     * Ids must stay distinct, since equality, hashCode and readResolve identify a constant by its
     * id within this class.
     */
    public static final int INVALID_ARG_ID = 1;
    public static final int INVALID_STATE_ID = 2;
    public static final int REQUEST_ERROR_ID = 3;
    public static final int REQUEST_TIME_OUT_ID = 4;
    public static final int REQUEST_VETOED_ID = 5;
    public static final int DS_ERROR_ID = 6;
    public static final int DS_DUP_KEY_ID = 7;
    public static final int DS_INACCESSIBLE_ID = 8;
    public static final int SW_ERROR_ID = 9;
    public static final int SELF_CONTAINMENT_ID = 10;
    public static final int OBJECT_NOT_FOUND_ID = 11;
    public static final int OBJECT_IN_USE_ID = 12;

    /**
     * Labels form the string form used by toString and lookup(String). For example,
     * "com.cyvovex.oss.shared.type.ServiceProblem#DsDupKey" resolves to DS_DUP_KEY.
     */
    public static final ServiceProblem INVALID_ARG = new ServiceProblem(INVALID_ARG_ID, "InvalidArg");
    public static final ServiceProblem INVALID_STATE = new ServiceProblem(INVALID_STATE_ID, "InvalidState");
    public static final ServiceProblem REQUEST_ERROR = new ServiceProblem(REQUEST_ERROR_ID, "ReqErr");
    public static final ServiceProblem REQUEST_TIME_OUT = new ServiceProblem(REQUEST_TIME_OUT_ID, "ReqTimeOut");
    public static final ServiceProblem REQUEST_VETOED = new ServiceProblem(REQUEST_VETOED_ID, "ReqVeto");
    /**
     * For example, lookup(ServiceProblem.class, 6) scans in declaration order and returns
     * DS_ERROR.
     */
    public static final ServiceProblem DS_ERROR = new ServiceProblem(DS_ERROR_ID, "DsErr");
    public static final ServiceProblem DS_DUP_KEY = new ServiceProblem(DS_DUP_KEY_ID, "DsDupKey");
    public static final ServiceProblem DS_INACCESSIBLE = new ServiceProblem(DS_INACCESSIBLE_ID, "DsNoAccess");
    public static final ServiceProblem SW_ERROR = new ServiceProblem(SW_ERROR_ID, "SwErr");
    public static final ServiceProblem SELF_CONTAINMENT = new ServiceProblem(SELF_CONTAINMENT_ID,"SelfContainment");
    public static final ServiceProblem OBJECT_NOT_FOUND = new ServiceProblem(OBJECT_NOT_FOUND_ID, "ObjectNotFound");
    public static final ServiceProblem OBJECT_IN_USE = new ServiceProblem(OBJECT_IN_USE_ID, "ObjectInUse");

    /**
     * Private even though the class is not final, so only code inside this class could create or
     * extend more codes.
     */
    private ServiceProblem(int id, String label) {
	super(id, label);
    }
}
