package com.cyvovex.oss.agent.adapter.cli.command;

import com.cyvovex.oss.agent.adapter.cli.translation.CLIExpectClause;

import java.util.ArrayList;

/**
 * How a CLI command's reply is read: the expect clauses, in the order they are tried, and the
 * command to run when no reply comes in time.
 */
public class CLIResponseDefinition {
	protected ArrayList expectClauses = new ArrayList();
	protected String timeoutCommand;

	public ArrayList getExpectClauses() {
		return expectClauses;
	}

	public void addExpectClause(CLIExpectClause clause) {
		expectClauses.add(clause);
	}

	/**
	 * The name of the command run on a timeout, or null for none.
	 */
	public String getTimeoutCommand() {
		return timeoutCommand;
	}

	public void setTimeoutCommand(String timeoutCommand) {
		this.timeoutCommand = timeoutCommand;
	}
}
