/*
 * Classifies historical events as alarm, TCA or other, using ids 0–2 rather than starting at 1.
 */
package com.cyvovex.oss.shared.type;

public class HistEventType extends EnumSet {

		private static final long serialVersionUID = 1L;
	
	    public static final int HistAlarm_ID         = 0;
	    public static final int HistTCA_ID         = 1;
	    public static final int HistOthers_ID        = 2;
	  
	    public static final HistEventType HIST_ALARM       	= new HistEventType(HistAlarm_ID, "Hist_Alarm");
		public static final HistEventType HIST_TCA             	= new HistEventType(HistTCA_ID, "Hist_TCA");
		public static final HistEventType HIST_OTHERS          	= new HistEventType(HistOthers_ID, "Hist_Others");
		
		/**
		 * Protected, so a subclass can add more event kinds; every label keeps the "Hist_" prefix
		 * with an underscore.
		 */
		protected HistEventType(int id, String value) {
			super(id, value);
		}
   
}
