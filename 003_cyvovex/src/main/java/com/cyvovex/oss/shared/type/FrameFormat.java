/*
 * Lists line frame formats as shared instances with ids 0–7, UNKNOWN taking id 0.
 */
package com.cyvovex.oss.shared.type;

public class FrameFormat extends EnumSet {

	public static final int UNKNOWN_ID          = 0;
	public static final int CBIT_ID             = 1;
	public static final int M13_ID        	    = 2;
	public static final int UNFRAMED_ID		    = 3;
	public static final int AUTOPROV_ID         = 4;
	public static final int D4_ID               = 5;
	public static final int ESF_ID              = 6;
	public static final int DLC16_ID            = 7;
	
	/**
	 * Several labels differ from their constant names: CBIT is "C-BIT", AUTOPROV is "AUTO-PROV"
	 * and DLC16 is "DLC 16", so text read in must be compared with the label, not the field name.
	 */
	public static final FrameFormat  UNKNOWN          = new FrameFormat(UNKNOWN_ID , "UNKNOWN");
	public static final FrameFormat  CBIT             = new FrameFormat(CBIT_ID, "C-BIT");
	public static final FrameFormat  M13        	  = new FrameFormat(M13_ID, "M13");
	public static final FrameFormat  UNFRAMED		  = new FrameFormat(UNFRAMED_ID, "UNFRAMED");
	public static final FrameFormat  AUTOPROV		  = new FrameFormat(AUTOPROV_ID, "AUTO-PROV");
	public static final FrameFormat  D4               = new FrameFormat(D4_ID, "D4");
	public static final FrameFormat  ESF              = new FrameFormat(ESF_ID, "ESF");
	public static final FrameFormat  DLC16            = new FrameFormat(DLC16_ID, "DLC 16");

	
	/**
	 * Protected, so a subclass may define more formats.
	 */
	protected FrameFormat(int id, String value) {
		super(id, value);
	}
}
