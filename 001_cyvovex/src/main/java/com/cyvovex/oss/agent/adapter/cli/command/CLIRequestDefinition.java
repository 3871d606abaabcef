package com.cyvovex.oss.agent.adapter.cli.command;

import com.cyvovex.oss.agent.adapter.cli.translation.CLIAttributeDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * What a CLI command sends: a command template whose %tag% placeholders are filled from the
 * request's attributes, e.g. "show interface %port%", or else fixed binary bytes.
 */
public class CLIRequestDefinition {
	protected String commandString;
	protected byte[] binaryCommand;
	protected List attributes = new ArrayList();

	/**
	 * The template, or null when the command is binary.
	 */
	public String getCommandString() {
		return commandString;
	}

	public void setCommandString(String commandString) {
		this.commandString = commandString;
	}

	public byte[] getBinaryCommand() {
		return binaryCommand;
	}

	public void setBinaryCommand(byte[] binaryCommand) {
		this.binaryCommand = binaryCommand;
	}

	/**
	 * The CLIAttributeDefinitions of the template's placeholders.
	 */
	public List getAttributes() {
		return attributes;
	}

	public void addAttribute(CLIAttributeDefinition attribute) {
		attributes.add(attribute);
	}
}
