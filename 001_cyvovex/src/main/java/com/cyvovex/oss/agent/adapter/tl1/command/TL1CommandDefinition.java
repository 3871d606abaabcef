/*
 * Defines a TL1 command from the shared CommandDefinition fields. The worker parameter is typed as
 * TL1MessageWorker, so a definition cannot be built with another protocol's worker.
 */
package com.cyvovex.oss.agent.adapter.tl1.command;

import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;

import java.util.List;

/**
 * Definition of a TL1 command, run by a TL1 worker ("DefaultTL1MessageWorker").
 */
public class TL1CommandDefinition extends CommandDefinition {

	/**
	 * Adds no state of its own; every argument goes to CommandDefinition unchanged.
	 */
	public TL1CommandDefinition(String name, Granularity granularity,
			List msgTypes, List msgErrorsIgnored, String collateAttr,
			TL1MessageWorker tl1Worker, List msgPrivilegeLevels,
			Integer msgTimeout) throws MessageDefinitionException {
		super(name, granularity, msgTypes, msgErrorsIgnored, collateAttr,
				tl1Worker, msgPrivilegeLevels, msgTimeout);
	}
}
