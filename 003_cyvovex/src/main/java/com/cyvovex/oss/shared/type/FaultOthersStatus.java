/*
 * Gives the four states of the "others" fault setting as shared instances, ids 1–4 labelled
 * Unknown, NotAvailable, On and Off; the private constructor lets no outside code make more.
 */
package com.cyvovex.oss.shared.type;

public class FaultOthersStatus extends EnumSet {	
	    
		public static final int UNKNOWN_ID           	= 1;
	    public static final int NOTAVAILABLE_ID         = 2;
	    public static final int ON_ID        			= 3;	
	    public static final int OFF_ID               	= 4;
		
	    public static final FaultOthersStatus UNKNOWN          	= new FaultOthersStatus(UNKNOWN_ID, "Unknown");
		public static final FaultOthersStatus NOTAVAILABLE      = new FaultOthersStatus(NOTAVAILABLE_ID, "NotAvailable");
		public static final FaultOthersStatus ON         		= new FaultOthersStatus(ON_ID, "On");
		public static final FaultOthersStatus OFF            	= new FaultOthersStatus(OFF_ID, "Off");

		private FaultOthersStatus(int id, String value) {			
			super(id, value);		
		}   			
}
