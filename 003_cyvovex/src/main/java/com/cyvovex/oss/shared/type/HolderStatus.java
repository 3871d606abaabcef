/*
 * Gives a holder's install state as four shared instances: UNKNOWN at id 1, installed split by
 * whether it was accepted (ids 2 and 3), and NOT_INSTALLED at 4.
 */
package com.cyvovex.oss.shared.type;

public final class HolderStatus extends EnumSet {

	public static final int UNKNOWN_ID				= 1;
	
	public static final int INSTALLED_ACCEPTED_ID	= 2;	
	public static final int INSTALLED_NOT_ACCEPTED_ID = 3;

	public static final int NOT_INSTALLED_ID		= 4;

	public static final HolderStatus UNKNOWN       = new HolderStatus(UNKNOWN_ID, "Unknown");
	public static final HolderStatus INSTALLED_ACCEPTED	      = new HolderStatus(INSTALLED_ACCEPTED_ID, "InstalledAccepted");
	public static final HolderStatus INSTALLED_NOT_ACCEPTED   = new HolderStatus(INSTALLED_NOT_ACCEPTED_ID, "InstalledNotAccepted");
	public static final HolderStatus NOT_INSTALLED 	     = new HolderStatus(NOT_INSTALLED_ID, "NotInstalled");

	private HolderStatus(int id, String value) {		
		super(id, value);
	}
	
}
