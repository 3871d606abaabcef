/*
 * Lists the administrative states of an interface as shared instances, with UNKNOWN at id 0 and
 * Up, Down and Testing at 1–3.
 */
package com.cyvovex.oss.shared.type;

public class IfAdminStatus extends EnumSet {

	private static final long serialVersionUID = 1L;

	public static final int UNKNOWN_ID          = 0;
	
	public static final int UP_ID               = 1;
	
	public static final int DOWN_ID             = 2;
	
	public static final int TESTING_ID          = 3;
	
	/**
	 * IfOperStatus puts its UNKNOWN at id 4, so the two status types cannot be converted by id
	 * alone.
	 */
	public static final IfAdminStatus UNKNOWN           = new IfAdminStatus(UNKNOWN_ID, "Unknown");
	
	public static final IfAdminStatus UP                = new IfAdminStatus(UP_ID, "Up");
	public static final IfAdminStatus DOWN              = new IfAdminStatus(DOWN_ID, "Down");
	public static final IfAdminStatus TESTING           = new IfAdminStatus(TESTING_ID, "Testing");

	
	private IfAdminStatus(int id, String value) {		
		super(id, value);
	}

}
