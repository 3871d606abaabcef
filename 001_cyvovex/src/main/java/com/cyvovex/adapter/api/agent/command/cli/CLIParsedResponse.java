/*
 * Adapts a framework CLIResponseMessage to ParsedProtocolResponse by delegating pattern, name,
 * result text and toString to it.
 */
package com.cyvovex.adapter.api.agent.command.cli;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;

public class CLIParsedResponse extends ParsedProtocolResponse
{
    /**
     * Must be non-null, since every getter dereferences it.
     */
    CLIResponseMessage m_frameworkResponse;
    
    public CLIParsedResponse(CLIResponseMessage frameworkResponse)
    {
    	m_frameworkResponse = frameworkResponse;
    }
    
    public String getPattern()
    {
        return m_frameworkResponse.getPattern();
    }

    public String getMessageName()
    {
        return m_frameworkResponse.getMessageName();
    }

    public String getStringProtocolMessage()
    {
        return m_frameworkResponse.getResult();
    }

    /**
     * Builds a new CLICtag from the framework correlator's value on each call, so results are
     * distinct objects and compare only through equals.
     */
    public Ctag getRequestCorrelator()
    {
        CLICtag newCtag = new CLICtag(m_frameworkResponse.getRequestCorrelator());
        return newCtag;
    }
    
    public String toString()
    {
        return m_frameworkResponse.toString();
    }

}
