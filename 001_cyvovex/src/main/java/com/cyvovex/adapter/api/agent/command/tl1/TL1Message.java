/*
 * Shared TL1 message base that holds the timeout and reports an empty NE identifier.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

import com.cyvovex.adapter.api.agent.command.ProtocolMessage;

public abstract class TL1Message implements ProtocolMessage
{
    long _timeout;
	
	public String getNEIdentifier() {
		return "";
	}    
}
