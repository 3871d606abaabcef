/*
 * Fixed set of adapter failure kinds. Each instance pairs an int id with a display label through
 * the EnumSet constructor. The public int _ID constants let code compare or switch on a plain
 * number, while the AdapterProblem instances are what AdapterException stores. SW_ERROR is the
 * fallback problem for that exception.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.type.EnumSet;

public class AdapterProblem extends EnumSet
{
    private static final long serialVersionUID = 1L;

    /**
     * The ids run from 0 to 15 with no gaps, one for each instance below; a new problem needs both
     * a new id constant and a new instance built from it.
     */
    public static final int DOES_NOT_EXIST_ID = 0;
    public static final int LOADING_ERROR_ID = 1;
    public static final int COMPONENT_LOADING_ERROR_ID = 2;
    public static final int DEPLOY_ERROR_ID = 3;
    public static final int UNDEPLOY_ERROR_ID = 4;
    public static final int LOOKUP_ERROR_ID = 5;
    public static final int DS_ERROR_ID = 6;
    public static final int DS_CONNECT_ERROR_ID = 7;
    public static final int DS_STORE_ERROR_ID = 8;
    public static final int DS_DELETE_ERROR_ID = 9;
    public static final int DS_GET_ERROR_ID = 10;
    public static final int ENUM_LOOKUP_FAILURE_ID = 11;
    public static final int ADAPTER_DOWNGRADE_ID = 12;
    public static final int OBJECT_INSTANTIATION_FAILURE_ID = 13;
    public static final int SERVICE_LOOKUP_ERROR_ID = 14;
    public static final int SW_ERROR_ID = 15;

    /**
     * Each instance is built from its own _ID constant, which keeps the number and the object in
     * step; the second argument is the label text.
     */
    public static final AdapterProblem DOES_NOT_EXIST
        = new AdapterProblem(DOES_NOT_EXIST_ID, "Adapter Does Not Exist");

    public static final AdapterProblem LOADING_ERROR
        = new AdapterProblem(LOADING_ERROR_ID, "Loading Error");

    public static final AdapterProblem COMPONENT_LOADING_ERROR
        = new AdapterProblem(COMPONENT_LOADING_ERROR_ID, "Component Loading Error");

    public static final AdapterProblem DEPLOY_ERROR
        = new AdapterProblem(DEPLOY_ERROR_ID, "Deploy Error");

    public static final AdapterProblem UNDEPLOY_ERROR
        = new AdapterProblem(UNDEPLOY_ERROR_ID, "Undeploy Error");

    public static final AdapterProblem LOOKUP_ERROR
        = new AdapterProblem(LOOKUP_ERROR_ID, "Lookup Error");
    
    /**
     * The DS_ problems group datastore failures: a general error, then connect, store, delete and
     * get.
     */
    public static final AdapterProblem DS_ERROR
        = new AdapterProblem(DS_ERROR_ID, "Datastore Error");
    
    public static final AdapterProblem DS_CONNECT_ERROR/*DS datastore*/
        = new AdapterProblem(DS_CONNECT_ERROR_ID, "Datastore Connect Error");

    public static final AdapterProblem DS_STORE_ERROR
        = new AdapterProblem(DS_STORE_ERROR_ID, "Datastore Store Error");

    public static final AdapterProblem DS_DELETE_ERROR
        = new AdapterProblem(DS_DELETE_ERROR_ID, "Datastore Delete Error");

    public static final AdapterProblem DS_GET_ERROR
        = new AdapterProblem(DS_GET_ERROR_ID, "Datastore Get Error");

    public static final AdapterProblem ENUM_LOOKUP_FAILURE
        = new AdapterProblem(ENUM_LOOKUP_FAILURE_ID, "Enum Lookup Error");

    public static final AdapterProblem ADAPTER_DOWNGRADE
        = new AdapterProblem(ADAPTER_DOWNGRADE_ID, "Adapter Downgrade");

    public static final AdapterProblem OBJECT_INSTANTIATION_FAILURE
	    = new AdapterProblem(OBJECT_INSTANTIATION_FAILURE_ID, "Object Instanstiation Failure");

    public static final AdapterProblem SERVICE_LOOKUP_ERROR
        = new AdapterProblem(SERVICE_LOOKUP_ERROR_ID, "Adapter Service Lookup Error");

    /**
     * AdapterException uses this problem in each constructor that is given no AdapterProblem.
     */
    public static final AdapterProblem SW_ERROR
	    = new AdapterProblem(SW_ERROR_ID, "Software Error");


    /**
     * The constructor is public, so code outside this class can create more problems; the caller
     * supplies both the id and the label.
     */
    public AdapterProblem(int id, String label)
    {
	super(id, label);
    }


}
