/*
 * Exposes a framework CLI event as a ParsedProtocolResponse, passing name, NE id, raw bytes and
 * pattern through.
 */
package com.cyvovex.adapter.api.agent.event.cli;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;

import java.util.Map;
import java.util.regex.Pattern;

public class CLIEventMessage extends ParsedProtocolResponse
{
	com.cyvovex.oss.agent.protocol.cli.CLIEventMessage m_origEvent = null;
	
	public CLIEventMessage(com.cyvovex.oss.agent.protocol.cli.CLIEventMessage origEvent)
	{
		m_origEvent = origEvent;
	}

	public String getMessageName()
	{
		return m_origEvent.getMessageName();
	}

	/**
	 * CLI events answer no request, so there is no correlator.
	 */
	public Ctag getRequestCorrelator()
	{
		return null;
	}
	
	public String toString()
	{
		return m_origEvent.toString();
	}
	
   public String getNEIdentifier()
   {
		return m_origEvent.getNEId();
   	}

   public byte[] getRawProtocolMessage()
   {
	   return m_origEvent.getProtocolMessage().array();
   }

   public Map getParsedResponse()
   {
		// No parsed field map is offered; callers get null.
		return null;
   }

   /**
    * Returns the wrapped event's Pattern.
    */
   public Pattern getPattern()
   {
	   return m_origEvent.getPattern();
   }

}
