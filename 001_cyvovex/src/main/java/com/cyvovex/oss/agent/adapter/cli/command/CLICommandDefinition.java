package com.cyvovex.oss.agent.adapter.cli.command;

import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.CommandWorker;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;

import java.util.List;

/**
 * Definition of a CLI command: what is sent (the request part) and how the reply is read (the
 * response part). Both parts start empty; a definition made for a CLICommand message leaves them
 * so, since the message carries its own text and patterns.
 */
public class CLICommandDefinition extends CommandDefinition {
	protected CLIRequestDefinition request = new CLIRequestDefinition();
	protected CLIResponseDefinition response = new CLIResponseDefinition();

	public CLICommandDefinition(String name, Granularity granularity,
			List msgTypes, List msgErrorsIgnored, String collateAttr,
			CommandWorker cliWorker, List msgPrivilegeLevels,
			Integer msgTimeout) throws MessageDefinitionException {
		super(name, granularity, msgTypes, msgErrorsIgnored, collateAttr,
				cliWorker, msgPrivilegeLevels, msgTimeout);
	}

	public CLIRequestDefinition getRequest() {
		return request;
	}

	public CLIResponseDefinition getResponse() {
		return response;
	}
}
