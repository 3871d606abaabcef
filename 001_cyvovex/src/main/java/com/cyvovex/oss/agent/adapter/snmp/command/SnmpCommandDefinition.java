/*
 * Holds the definition of one SNMP command. It keeps the fields shared by every CommandDefinition
 * and adds the SNMP command type; SnmpWorkerFactory.getWorkerName picks a worker name from such a
 * type.
 */
package com.cyvovex.oss.agent.adapter.snmp.command;

import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.CommandWorker;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.netagent.adapter.xml.SnmpCommandType;

import java.util.List;

/**
 * Definition of an SNMP command: get, get-next, get-bulk, set or table walk.
 */
public class SnmpCommandDefinition extends CommandDefinition {
	/**
	 * Set only by the constructor and never checked for null.
	 */
	protected SnmpCommandType.Enum commandType;

	public SnmpCommandDefinition(String name, Granularity granularity,
			List msgTypes, List msgErrorsIgnored, String collateAttr,
			CommandWorker snmpWorker, SnmpCommandType.Enum commandType,
			List msgPrivilegeLevels, Integer msgTimeout) throws MessageDefinitionException {
		// If the superclass throws MessageDefinitionException, the constructor stops before
		// commandType is assigned.
		super(name, granularity, msgTypes, msgErrorsIgnored, collateAttr,
				snmpWorker, msgPrivilegeLevels, msgTimeout);
		this.commandType = commandType;
	}

	public SnmpCommandType.Enum getCommandType() {
		return commandType;
	}
}
