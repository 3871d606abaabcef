/*
 * Wraps a framework TL1 response. It keeps the raw message for its bytes and a parsed form that
 * answers every field query.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.adapter.api.agent.command.ProtocolResponse;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;

public class TL1Response extends TL1Message implements ProtocolResponse {

	TL1ParsedResponse m_parsedResponse = null;
	TL1ResponseMessage m_frameworkResponse = null;
	
	/**
	 * The parsed form is built at once from the framework message, so any parsing cost is paid at
	 * construction time.
	 */
	public TL1Response(TL1ResponseMessage response){
		m_parsedResponse = new TL1ParsedResponse(response);
		m_frameworkResponse = response;
	}
	
	public String toString(){
		return m_parsedResponse.toString();
	}
	
	public byte[] getRawProtocolMessage() {
		// Returns the backing array of the framework message's protocol buffer.
		return m_frameworkResponse.getProtocolMessage().array();
	}

	public ParsedProtocolResponse getParsedProtocolMessage() {
		return m_parsedResponse;
	}

	public TL1ParsedResponse getTL1ParsedProtocolMessage() {
		return m_parsedResponse;
	}
	
	public String getNEIdentifier() {
		return m_parsedResponse.getNEIdentifier();
	}

	public String getMessageName() {
		return m_parsedResponse.getMessageName();
	}

	public String getDate(){
		return m_parsedResponse.getDate();
	}
	
	public String getTime(){
		return m_parsedResponse.getTime();
	}
	
	/**
	 * The TL1 CTAG serves as the request correlator that matches this response to its command.
	 */
	public Ctag getRequestCorrelator() {
		return m_parsedResponse.getCTAG();
	}

	public TL1ResponseMessage getTL1ResponseMessage() {
		return m_frameworkResponse;
	}

}
