/*
 * Adapts a parser response to this package's types, delegating the header fields, row count, text
 * and NE identifier to the wrapped message. getCTAG and getRow build new package objects on each
 * call. The CTAG is copied from the parser CTAG's value, and rows are re-parsed from their text,
 * with data rows trimmed first.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;

public class TL1ParsedResponse extends ParsedProtocolResponse
{
	TL1ResponseMessage m_frameworkResponse;
	
	public TL1ParsedResponse(TL1ResponseMessage response)
	{
		m_frameworkResponse = response;
	}
	
	/**
	 * The wrapped response stays null, so the delegating methods work only with an instance from
	 * the other constructor.
	 */
	public TL1ParsedResponse() {
	}

	public String getSID()
    {
    	return m_frameworkResponse.getSID();
    }
	public TL1Ctag getCTAG()
    {
		return new TL1Ctag(m_frameworkResponse.getCTAG());
    }
	public String getDate ()
    {
		return m_frameworkResponse.getDate();
    }
	public String getTime ()
    {
    	return m_frameworkResponse.getTime();
    }
	public String getCompletionCodeString ()
    {
		return m_frameworkResponse.getCompletionCodeString();
    }
	public boolean getContinuation ()
    {
    	return m_frameworkResponse.getContinuation();
    }

    /**
     * Any other row kind yields null. A comment row is rebuilt from its rendered text, which the
     * comment constructor strips back to the bare comment.
     */
    public TL1Row getRow( int index )
    {
    	TL1Row row = m_frameworkResponse.getRow(index);
    	if (row instanceof TL1DataRow)
    	{
    		return new TL1DataRow(row.toString().trim());
    	}
    	else if ( row instanceof TL1CommentRow )
    	{
    		return new TL1CommentRow(row.toString());
    	}
    	return null;
    }
    
    public String toString()
	{
    	return m_frameworkResponse.toString();
	}
	public int rowCount()
	{
		return m_frameworkResponse.rowCount();
	}
	public String getMessageName() {
		return m_frameworkResponse.getMessageName();
	}
	public Ctag getRequestCorrelator() {
		return getCTAG();
	}
	public String getNEIdentifier() {
		return m_frameworkResponse.getNEId();
	}
}
