/*
 * Static factory that builds commands, command responses and command definitions from the
 * framework implementations, and chooses a default timeout for definitions made without one. The
 * default comes from configuration keys read once into a shared map in milliseconds and is picked
 * by the prefix of the request's management protocol display name. Both buildCommandDefinition
 * variants swallow any constructor exception and return null, so callers must check the result.
 */
package com.cyvovex.adapter.api.agent.command;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.impl.framework.agent.command.CommandDefinitionImpl;
import com.cyvovex.adapter.impl.framework.agent.command.CommandImpl;
import com.cyvovex.adapter.impl.framework.agent.command.CommandResponseImpl;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.Configuration;

public class AgentCommandFactory 
{
    /**
     * Built once, on first use, by getDefaultCommandTimeout and afterwards only read; being
     * volatile, a thread sees either null or the fully built map. Threads racing on the first call
     * may each build a map, and the last assignment wins.
     */
    private static volatile HashMap defaultTimeouts;
	
	/**
	 * Seconds, like the configured values, which are multiplied by 1000 when the cache is filled.
	 */
	private static final int DEFAULT_COMMAND_TIMEOUT_SEC = 60;
	
	/**
	 * These keys name both the configuration entries, in seconds, and the entries of
	 * defaultTimeouts, in milliseconds.
	 */
	public static final String DEFAULT_COMMAND_TIMEOUT = "protocol.default-timeout-sec";
	
	public static final String TL1_DEFAULT_COMMAND_TIMEOUT = "protocol.tl1.default-timeout-sec";

	public static final String SNMP_DEFAULT_COMMAND_TIMEOUT = "protocol.snmp.default-timeout-sec";

	public static final String CLI_DEFAULT_COMMAND_TIMEOUT = "protocol.cli.default-timeout-sec";
	
    /**
     * Private, so the class is used only through its static methods.
     */
    private AgentCommandFactory() 
    {
    	
    }
    
    public static CommandInterface buildCommand(RequestInterface request, 
    											CommandDefinitionInterface cmdDefinition,
    											ProtocolMessage protocolMessage)
    {
        return new CommandImpl(request, cmdDefinition, protocolMessage);
    }
    
    public static CommandInterface buildCommand(RequestInterface request, 
                                                CommandDefinitionInterface cmdDefinition,
                                                Map map)
    {
        return new CommandImpl(request, cmdDefinition, map);
    }
    
    /**
     * Differs from the Map overload of buildCommand by also passing the same map to setMap after
     * construction.
     */
    public static CommandInterface buildCommandWithNewMap(RequestInterface request, CommandDefinitionInterface cmdDefinition, Map map)
    {
        CommandImpl newCommand = new CommandImpl(request, cmdDefinition, map);
        newCommand.setMap(map);
        return newCommand;
    }
    
    public static CommandInterface buildCommand(RequestInterface request, 
    											CommandDefinitionInterface cmdDefinition)
    {
        return new CommandImpl(request, cmdDefinition);
    }
    
    public static CommandResponseInterface buildCommandResponse(RequestInterface request, 
        													    CommandDefinitionInterface cmdDefinition)
    {
        // Both arguments are ignored; the response is built with no arguments.
        return new CommandResponseImpl();
    }
    
    public static CommandDefinitionInterface buildCommandDefinition(RequestInterface request, 
																	ResponseInterface response, 
																	String cmdName)
    {
        CommandDefinitionImpl cmdDef = null; 
        try
        {
            // Uses ELEMENT granularity, null for the following argument and the protocol-based
            // default timeout in milliseconds.
            cmdDef = new CommandDefinitionImpl(request, response, cmdName, Granularity.ELEMENT, null, getDefaultCommandTimeout(request));
        }
        catch (Exception e)
        {
        }
        return cmdDef;
    }

	public static CommandDefinitionInterface buildCommandDefinition(RequestInterface request,
			ResponseInterface response, String cmdName, Integer timeout) {

		CommandDefinitionImpl cmdDef = null;
		try {
			// Granularity is null and the caller's timeout goes through as given, with no default
			// applied.
			cmdDef = new CommandDefinitionImpl(request, response, cmdName,
					null, null, timeout);
		} catch (Exception e) {
		}
		return cmdDef;
	}
    
    private static Integer getDefaultCommandTimeout(RequestInterface request)
    {
        Integer defaultTimeout;
        try
        {
            // Walks from the request through its protocol adapter, adapter and named comms
            // interface to the protocol; a null at any step throws and falls to the catch below.
            ManagementProtocol protocol = request.getProtocolAdapter().getAdapter().getCommsInterface(request.getInterfaceName()).getManagementProtocol();
            if (defaultTimeouts == null)
            {
                Configuration config = ConfigManager.getConfiguration();
                HashMap timeouts = new HashMap();
                // Each configured seconds value is multiplied by 1000; with no entry, 60 becomes
                // 60000. A configured value above 2147483 overflows int.
                timeouts.put(DEFAULT_COMMAND_TIMEOUT, new Integer(config.getInt(DEFAULT_COMMAND_TIMEOUT, DEFAULT_COMMAND_TIMEOUT_SEC) * 1000));
                timeouts.put(TL1_DEFAULT_COMMAND_TIMEOUT, new Integer(config.getInt(TL1_DEFAULT_COMMAND_TIMEOUT, DEFAULT_COMMAND_TIMEOUT_SEC) * 1000));
                timeouts.put(SNMP_DEFAULT_COMMAND_TIMEOUT, new Integer(config.getInt(SNMP_DEFAULT_COMMAND_TIMEOUT, DEFAULT_COMMAND_TIMEOUT_SEC) * 1000));
                timeouts.put(CLI_DEFAULT_COMMAND_TIMEOUT, new Integer(config.getInt(CLI_DEFAULT_COMMAND_TIMEOUT, DEFAULT_COMMAND_TIMEOUT_SEC) * 1000));
                defaultTimeouts = timeouts;
            }
            
            // The first matching prefix wins, checked in the order TL1, SNMP, CLI; any other
            // display name uses the general default entry.
            if (protocol.toDisplayString().startsWith("TL1"))
            {
                defaultTimeout = (Integer)defaultTimeouts.get(TL1_DEFAULT_COMMAND_TIMEOUT);
            }
            else if (protocol.toDisplayString().startsWith("SNMP"))
            {
                defaultTimeout = (Integer)defaultTimeouts.get(SNMP_DEFAULT_COMMAND_TIMEOUT);
            }
            else if (protocol.toDisplayString().startsWith("CLI"))
            {
                defaultTimeout = (Integer)defaultTimeouts.get(CLI_DEFAULT_COMMAND_TIMEOUT);
            }
            else
            {
                defaultTimeout = (Integer)defaultTimeouts.get(DEFAULT_COMMAND_TIMEOUT);
            }
        }
        catch (Exception e)
        {
            // Any failure, including a null anywhere in the protocol lookup chain, yields
            // DEFAULT_COMMAND_TIMEOUT_SEC in milliseconds.
            defaultTimeout = new Integer(DEFAULT_COMMAND_TIMEOUT_SEC * 1000);
        }
        
        return defaultTimeout;
    }
}
