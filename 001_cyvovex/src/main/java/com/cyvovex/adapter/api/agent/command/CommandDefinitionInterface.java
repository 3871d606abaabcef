package com.cyvovex.adapter.api.agent.command;

import java.util.regex.Pattern;

/**
 * The CommandDefinition interface is used for preparing command definition objects.  
 * They define how a command will be sent to the device, its data collation attributes,
 * timeout value, and the regular expression to parse the command response.  This 
 * differs from the CommandInterface in that it does define how to send the command,
 * where the CommandInterface includes the command's context (the device IP, credentials etc). 
 *
 */
public interface CommandDefinitionInterface 
{

	public String getName(); 
	
	public java.util.regex.Pattern getPattern();
	
	/**
	 * May be null for definitions built through the AgentCommandFactory overload that takes an
	 * explicit timeout.
	 */
	public Granularity getGranularity();
	
	/**
	 * Factory defaults taken from configuration are in milliseconds.
	 */
	public int getTimeout();
	
    	public String getCollateAttribute();
}
