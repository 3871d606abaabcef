package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * A worker that translates a received event message into result attributes.
 */
public interface EventWorker extends MessageWorker {
	/**
	 * Adds the attributes translated from the message to the result context.
	 *
	 * @param eventDef the definition the message matched
	 * @param message the event as received from the network element
	 * @param result receives the translated attributes
	 * @param nePK the network element the event came from
	 * @param adapter the adapter of that network element
	 */
	public void translateEvent(EventDefinition eventDef, ProtocolMessage message,
			EventResultContext result, ManagedElementPK nePK, ProtocolAdapter adapter);
}
