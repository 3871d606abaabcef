/*
 * Gives the four states of the TCA fault setting as shared instances; the private constructor
 * means these are the only values a caller can hold.
 */
package com.cyvovex.oss.shared.type;

public class FaultTCAStatus extends EnumSet {	
	    
		public static final int UNKNOWN_ID           	= 1;
	    public static final int NOTAVAILABLE_ID         = 2;
	    public static final int ON_ID        			= 3;	
	    public static final int OFF_ID               	= 4;
		
	    /**
	     * Same id order as the other fault status classes: 1 Unknown, 2 NotAvailable, 3 On, 4 Off.
	     */
	    public static final FaultTCAStatus UNKNOWN          	= new FaultTCAStatus(UNKNOWN_ID, "Unknown");
		public static final FaultTCAStatus NOTAVAILABLE      	= new FaultTCAStatus(NOTAVAILABLE_ID, "NotAvailable");
		public static final FaultTCAStatus ON         			= new FaultTCAStatus(ON_ID, "On");
		public static final FaultTCAStatus OFF            	= new FaultTCAStatus(OFF_ID, "Off");

		private FaultTCAStatus(int id, String value) {			
			super(id, value);		
		}   			
}
