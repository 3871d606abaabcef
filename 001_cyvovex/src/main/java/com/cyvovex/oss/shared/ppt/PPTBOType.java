/*
 * Defines two fixed PPTBOType instances, each pairing an int id constant with a label handed to
 * EnumSet; the private constructor means only this class creates instances.
 */
package com.cyvovex.oss.shared.ppt;

import com.cyvovex.oss.shared.type.EnumSet;

public class PPTBOType extends EnumSet{
	private static final long serialVersionUID = 1L;

	public static final int PPT_TEMPLATE_ID = 1;
	public static final int PPT_ADMIN_ROLE_ID = 2;
	
	/**
	 * Each instance takes its id from the matching constant above, so a changed id number changes
	 * the instance too.
	 */
	public static final PPTBOType PPT_TEMPLATE = new PPTBOType(PPT_TEMPLATE_ID, "ProvParmTemplate");
	public static final PPTBOType PPT_ADMIN_ROLE = new PPTBOType(PPT_ADMIN_ROLE_ID, "PPTAdminRole");

	private PPTBOType(int id, String label) {
		super(id, label);
	}

}
