/*
 * Gives the four states a history-alarm fault setting can report as shared instances with ids 1–4;
 * the private constructor allows no others.
 */
package com.cyvovex.oss.shared.type;

public class FaultHistAlarmsStatus extends EnumSet {	
	    
		public static final int UNKNOWN_ID       		= 1;
	    public static final int NOTAVAILABLE_ID         = 2;
	    public static final int ON_ID        			= 3;	
	    public static final int OFF_ID           		= 4;
		
	    /**
	     * UNKNOWN and NOTAVAILABLE stand apart from ON and OFF, so a value that is not OFF need
	     * not be ON.
	     */
	    public static final FaultHistAlarmsStatus UNKNOWN          	= new FaultHistAlarmsStatus(UNKNOWN_ID, "Unknown");
		public static final FaultHistAlarmsStatus NOTAVAILABLE      = new FaultHistAlarmsStatus(NOTAVAILABLE_ID, "NotAvailable");
		public static final FaultHistAlarmsStatus ON         		= new FaultHistAlarmsStatus(ON_ID, "On");		
		public static final FaultHistAlarmsStatus OFF            	= new FaultHistAlarmsStatus(OFF_ID, "Off");

		private FaultHistAlarmsStatus(int id, String value) {			
			super(id, value);		
		}   
}
