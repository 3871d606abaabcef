/*
 * Lists the operational states of an interface as seven shared instances with ids 1–7, kept closed
 * by the private constructor.
 */
package com.cyvovex.oss.shared.type;

public class IfOperStatus extends EnumSet {

	private static final long serialVersionUID = 1L;

	public static final int UP_ID               = 1;
	public static final int DOWN_ID             = 2;
	public static final int TESTING_ID          = 3;

	/**
	 * Up, Down and Testing share ids 1–3 with IfAdminStatus, but UNKNOWN sits at 4 here rather
	 * than 0, between Testing and Dormant, so ids cannot be mapped across the two types by number.
	 */
	public static final int UNKNOWN_ID          = 4;
	public static final int DORMANT_ID          = 5;

	public static final int NOT_PRESENT_ID      = 6;
	public static final int LOWER_LAYER_DOWN_ID = 7;

	public static final IfOperStatus UP         = new IfOperStatus(UP_ID, "Up");
	public static final IfOperStatus DOWN       = new IfOperStatus(DOWN_ID, "Down");
	public static final IfOperStatus TESTING    = new IfOperStatus(TESTING_ID, "Testing");

	public static final IfOperStatus UNKNOWN    = new IfOperStatus(UNKNOWN_ID, "Unknown");
	public static final IfOperStatus DORMANT    = new IfOperStatus(DORMANT_ID, "Dormant");

	public static final IfOperStatus NOT_PRESENT      = new IfOperStatus(NOT_PRESENT_ID, "NotPresent");
	public static final IfOperStatus LOWER_LAYER_DOWN = new IfOperStatus(LOWER_LAYER_DOWN_ID, "LowerLayerDown");


	private IfOperStatus(int id, String value) {		
		super(id, value);
	}

}
