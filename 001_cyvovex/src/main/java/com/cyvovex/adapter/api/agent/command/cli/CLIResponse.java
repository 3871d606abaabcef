/*
 * Wraps a framework CLI reply as a ProtocolResponse, routing every accessor through one
 * CLIParsedResponse built at construction.
 */
package com.cyvovex.adapter.api.agent.command.cli;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.adapter.api.agent.command.ProtocolResponse;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;

public class CLIResponse extends CLIMessage implements ProtocolResponse
{
	protected CLIParsedResponse m_parsedResponse = null;
	
    public CLIResponse(CLIResponseMessage response)
    {
    	m_parsedResponse = new CLIParsedResponse(response);
    }

    public ParsedProtocolResponse getParsedProtocolMessage()
    {
        return m_parsedResponse;
    }

    public String getMessageName()
    {
    	return m_parsedResponse.getMessageName();
    }

    /**
     * Re-encodes the parsed result string with the platform default charset rather than returning
     * bytes kept from the reply.
     */
    public byte[] getRawProtocolMessage()
    {
        return m_parsedResponse.getStringProtocolMessage().getBytes();
    }
    
    /**
     * Returns a new CLICtag per call, because CLIParsedResponse builds one each time.
     */
    public Ctag getRequestCorrelator()
    {
    	return m_parsedResponse.getRequestCorrelator();
    }
    
}
