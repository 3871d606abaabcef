/*
 * Adapts a raw CLI event to CLIProtocolEvent through its parsed CLIEventMessage.
 */
package com.cyvovex.adapter.api.agent.event.cli;

import com.cyvovex.adapter.api.agent.event.RawEventInterface;

public class CLIProtocolEventImpl implements CLIProtocolEvent {
	
	private CLIEventMessage event;
	
	public CLIProtocolEventImpl(RawEventInterface event) {
		// The parsed event must be a CLIEventMessage, or this cast throws ClassCastException.
		this.event = (CLIEventMessage) event.getParsedProtocolEvent();
	}

	public String getEventName() {
		return event.getMessageName();
	}

	public String getEventDisplayString() {
		// Decodes the raw bytes with the platform default charset.
		return new String(event.getRawProtocolMessage());
	}
	
	public byte[] getRawEvent() {
		return event.getRawProtocolMessage();
	}

}
