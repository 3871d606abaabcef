/*
 * Lists the possible sources of a far-end PK value as four shared instances with ids 1–4, and the
 * private constructor lets no outside code add more.
 */
package com.cyvovex.oss.shared.type;

public class FarEndPKSource extends EnumSet {

		private static final long serialVersionUID = 1L;
	
	    public static final int NETWORK_ID 			= 1;
	    public static final int REFLEXIVE_ID      	= 2;
	    public static final int CLIENT_ID        	= 3;	
	    public static final int CLIENT_FIXED_ID     = 4;
	  
	    public static final FarEndPKSource NETWORK          	= new FarEndPKSource(NETWORK_ID, "Network");    
	    public static final FarEndPKSource REFLEXIVE          	= new FarEndPKSource(REFLEXIVE_ID, "Reflexive");    	     
		public static final FarEndPKSource CLIENT          		= new FarEndPKSource(CLIENT_ID, "Client");
		/**
		 * The label "ClientFixed" has no separator, unlike the constant name, so text matching
		 * must use the label.
		 */
		public static final FarEndPKSource CLIENT_FIXED         = new FarEndPKSource(CLIENT_FIXED_ID, "ClientFixed");
		
		private FarEndPKSource(int id, String value) {
			super(id, value);
		}   
}
