/*
 * Adapts a raw event to ProtocolEvent, passing name and bytes through.
 */
package com.cyvovex.adapter.api.agent.event;

public class ProtocolEventImpl implements ProtocolEvent{
	
	private RawEventInterface event;
	
	public ProtocolEventImpl(RawEventInterface event) {
		this.event = event;
	}

	public String getEventDisplayString() {
		// The display text is fixed and never shows event content.
		return "[Raw event]";
	}

	public String getEventName() {
		return event.getEventName();
	}

	public byte[] getRawEvent() {
		return event.getRawProtocolMessage();
	}

}
