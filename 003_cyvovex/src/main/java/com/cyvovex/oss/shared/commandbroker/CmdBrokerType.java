/*
 * Fixed set of command broker types: role, TL1 command group, script, admin role and user role.
 * Each pairs an id from 1 to 5 with a label through EnumSet.
 */
package com.cyvovex.oss.shared.commandbroker;

import com.cyvovex.oss.shared.type.EnumSet;

public class CmdBrokerType extends EnumSet
{
	public static final int ROLE_ID = 1;
	public static final int TL1CMDGRP_ID = 2;
	public static final int SCRIPT_ID = 3;
	public static final int ADMINROLE_ID = 4;
	public static final int USERROLE_ID = 5;

	public static final CmdBrokerType ROLE = new CmdBrokerType(ROLE_ID, "Role");
	public static final CmdBrokerType TL1CMDGRP =
		new CmdBrokerType(TL1CMDGRP_ID, "TL1CmdGroup");
	public static final CmdBrokerType SCRIPT =
		new CmdBrokerType(SCRIPT_ID, "Script");
	public static final CmdBrokerType ADMINROLE =
		new CmdBrokerType(ADMINROLE_ID, "CmdBrokerAdminRole");
	public static final CmdBrokerType USERROLE =
		new CmdBrokerType(USERROLE_ID, "CmdBrokerUserRole");

	/**
	 * The private constructor limits instances to the five constants declared here.
	 */
	private CmdBrokerType(int id, String label) {
		super(id, label);
	}
}
