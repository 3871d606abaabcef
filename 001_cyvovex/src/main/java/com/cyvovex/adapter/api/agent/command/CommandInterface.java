package com.cyvovex.adapter.api.agent.command;

import com.cyvovex.oss.netagent.remote.request.RequestInterface;

/**
 * The CommandInterface represents a command that may be executed
 */
public interface CommandInterface 
{

    public java.lang.String getCommandName();

    public RequestInterface getRequest();

    /**
     * Get the protocol message (command)
     */
    
    public ProtocolMessage getProtocolMessage();

	public Granularity getGranularity();

	/**
	 * Returned as an int, while ProtocolCommand exposes its timeout as a long.
	 */
	public int getTimeout();
	
	public String getCollateAttr();
	
	public String getLoggedCommand();

}
