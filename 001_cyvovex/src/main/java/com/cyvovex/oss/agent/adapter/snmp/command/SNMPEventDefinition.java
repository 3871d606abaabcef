package com.cyvovex.oss.agent.adapter.snmp.command;

import com.cyvovex.oss.agent.adapter.command.EventDefinition;
import com.cyvovex.oss.agent.adapter.command.EventWorker;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;

import java.util.List;

/**
 * Definition of an SNMP trap. Its name, a regular expression, is matched against the trap name.
 */
public class SNMPEventDefinition extends EventDefinition {

	public SNMPEventDefinition(String name, Granularity granularity,
			List msgTypes, String collateAttr, EventWorker eventWorker) throws MessageDefinitionException {
		super(name, granularity, msgTypes, collateAttr, eventWorker);
	}
}
