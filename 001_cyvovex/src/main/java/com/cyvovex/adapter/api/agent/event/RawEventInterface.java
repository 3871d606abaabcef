/*
 * Describes a raw protocol event as adapters see it: its NE, parsed form, name, managed element
 * and owning adapter.
 */
package com.cyvovex.adapter.api.agent.event;

import com.cyvovex.adapter.api.agent.command.ParsedProtocolResponse;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.List;

	public interface RawEventInterface extends ProtocolMessage
	{
	
	public String getNEIdentifier();

	public ParsedProtocolResponse getParsedProtocolEvent();
	
	
	public String getEventName();

	public ManagedElementPK getManagedElementPK();

	public AdapterInterface getAdapter();

	/**
	 * Returns an untyped List built from this event for the NE named by neName.
	 */
	public List translateEvent(String neName);
}
