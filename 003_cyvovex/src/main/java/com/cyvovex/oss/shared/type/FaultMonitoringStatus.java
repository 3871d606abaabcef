/*
 * Gives the four states reported for fault monitoring as shared instances; ids and labels match
 * the other Fault*Status classes, but each class holds its own instances, so values from two of
 * those classes are never the same object.
 */
package com.cyvovex.oss.shared.type;

public class FaultMonitoringStatus extends EnumSet {	
	    
		public static final int UNKNOWN_ID       		= 1;
	    public static final int NOTAVAILABLE_ID         = 2;
	    public static final int ON_ID        			= 3;	
	    public static final int OFF_ID           		= 4;
		
	    public static final FaultMonitoringStatus UNKNOWN          	= new FaultMonitoringStatus(UNKNOWN_ID, "Unknown");
		public static final FaultMonitoringStatus NOTAVAILABLE      = new FaultMonitoringStatus(NOTAVAILABLE_ID, "NotAvailable");
		public static final FaultMonitoringStatus ON         		= new FaultMonitoringStatus(ON_ID, "On");      
		public static final FaultMonitoringStatus OFF            	= new FaultMonitoringStatus(OFF_ID, "Off");

		private FaultMonitoringStatus(int id, String value) {			
			super(id, value);		
		}   			
}
