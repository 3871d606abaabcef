package com.cyvovex.adapter.api.agent.event.tl1;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParsedResponse;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;
import com.cyvovex.adapter.api.agent.command.tl1.TL1CommentRow;
import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ParsedResponseLine;

import java.util.List;

/**
 * This message is sent to the Agent Adapter when the Agent reads an unsolicited message from TL1 based NE. The 
 *  Agent builds an instance of this message and uses the AdapterCallback method to execute the processEvent method
 *  passing this message the the Agent Adapter.
 */
public class TL1AutonomousMessage extends TL1ParsedResponse
{
	/**
	 * This is the message from the TL1 parser layer. Every accessor below delegates to it.
	 */
	private com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage m_origMsg  = null;

	
	/** If this TL1 autonomous message is a "*C" alarm, this getAlarmCode() method will return CritialAlarm */
	public static final int CritialAlarm = 0;
	
	/** If this TL1 autonomous message is a "**" alarm, this getAlarmCode() method will return MajorAlarm */
	public static final int MajorAlarm = 1;
	
	/** If this TL1 autonomous message is a "*" alarm, this getAlarmCode() method will return MinorAlarm */
	public static final int MinorAlarm = 2;
	
	/** If this TL1 autonomous message is a not an alarm (e.g. its an informational message), this getAlarmCode() method will return NonAlarm */
	public static final int NonAlarm = 3;

	// used as lookup table for mapping the CritialAlarm, ... to their respective alarm code strings.
	public static final String[] AlarmCodeStrings = { "*C", "**", "*", "A" };
	
	/// private default constructor - no longer used. The Agent is the only one that creates TL1AutonomousMessages.
	private TL1AutonomousMessage()
	{ }

	/**
	 * This is the only usable constructor. The message must be non-null because every accessor
	 * dereferences it.
	 */
	public TL1AutonomousMessage(com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage msg)
	{
		m_origMsg = msg;
	}
	
	public String toString()
	{
		return m_origMsg.toString();
	}

	
	public byte[] getRawProtocolMessage()
	{
		return m_origMsg.getProtocolMessage().array();
	}
	
	/**
	 * @return    one of the values: <ul>
	 * <li> TL1AutonomousMessage.CritialAlarm
     * <li> TL1AutonomousMessage.MajorAlarm
     * <li> TL1AutonomousMessage.MinorAlarm
     * <li> TL1AutonomousMessage.NonAlarm </ul>
	 */
	public int getAlarmCode()
	{
		// The result is expected to be one of CritialAlarm, MajorAlarm, MinorAlarm or NonAlarm (0
		// to 3). TL1ProtocolEventImpl turns any other value into UNKNOWN.
		return m_origMsg.getAlarmCode();
	}
	
	/**
	 * returns the String representation of the alarm code;
	 * 
	 * @return String representation of the Alarm Code
	 */
	public String getAlarmCodeString()
	{
		// This text comes from the wrapped message, not from the AlarmCodeStrings table.
		return m_origMsg.getAlarmCodeString();
	}
	
	/**
	 * @return String    atag - alarm message atag
	 */
	public String getAtag()
	{
		return m_origMsg.getAtag();
	}
	
	/** 
	 * Not used. Autonomous messages can be asynchronous responses or unsolicited event reports.
	 */
	public Ctag getRequestCorrelator()
	{
		// This is always null. Autonomous messages are not matched against a sent request.
		return null;
	}
	
	/**
	 * @return String    the date of this message in <i>ccyy-mm-dd</i> format.
	 */
	public String getDate()
	{
		return m_origMsg.getDate();
	}

	/** 
	 * @return String mod1 modifier for AutonomousMessage verbs represent. The output is A (ACKed), CL (cleared), or NA (not ACKed)  
	 */
	public String getMod1()
	{
		return m_origMsg.getMod1();
	}
	
	/** 
	 * @return String mod2 modifier for AutonomousMessage for REPT ALARM & REPT EVT. The output is M (minor), C (critical), or MJ (major)  
	 */
	public String getMod2()
	{
		return m_origMsg.getMod2();
	}
	
	/**
	 * @return String    SID - source address
	 */
	public String getSid()
	{
		return m_origMsg.getSid();
	}
	
	/** 
	 * @return String The Agent Adapter should return the source address from the autonomous message
	 */
	public String getNEIdentifier()
	{	
		// The NE identifier is taken from the SID, so this always returns the same value as
		// getSid().
		return m_origMsg.getSid();
	}
	
	/** @return String the current time of the event associated with this message */
	public String getTime()
	{
		return m_origMsg.getTime();
	}
	
	/**
	 * @return String   verb - message verb
	 */
	public String getVerb()
	{
		return m_origMsg.getVerb();
	}
	
	/** 
	 * @param index    index of row requested (zero-indexed)
	 * @return TL1Row   The row in the autonomous message requested.
	 */
	public TL1Row getRow(int index)
	{
		// Each call builds a new adapter-level row from the parser row's text. Changes to the
		// returned row do not reach the message.
		TL1Row origRow = m_origMsg.getRow(index);
		
		//We have to check if the Row is a DataRow or CommentRow and return the appropriate object
		if ( origRow instanceof TL1DataRow)
		{
			com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow newRow = new com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow(origRow.toString());
			return newRow;
		}
		else if ( origRow instanceof TL1CommentRow)
		{
			return new com.cyvovex.adapter.api.agent.command.tl1.TL1CommentRow(origRow.toString());
		}
		
		// Any other row type, including a null row, gives null, so callers must check the result.
		return null;
	}
	
	/**
	 * Returns the number of rows in this message. 
	 * 
	 * @return number of rows
	 */
	public int rowCount()
	{
		return m_origMsg.rowCount();
	}

	public String getMessageName() 
	{ 
		return m_origMsg.getMessageName();
	}
	
	/** 
	 * @return native original message as received by agent
	 */
	public String getOriginalMessage()
	{ 
		return m_origMsg.getOriginalMessage();
	}
	
	/**
	 * Returns list of Strings containing the raw TL1 response lines returned from the NE
	 */	
	public List<String> getRawResponseLines()
	{
		return m_origMsg.getRawResponseLines();
	}
	
    /** 
     * Return list of TL1ParsedResponseLines containing the parsed response from the NE
     */
	public List<TL1ParsedResponseLine> getParsedResponseLine()
	{
		return m_origMsg.getParsedResponseLine();
	}
}
