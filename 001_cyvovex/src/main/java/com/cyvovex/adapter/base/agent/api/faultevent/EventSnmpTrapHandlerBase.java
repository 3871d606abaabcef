package com.cyvovex.adapter.base.agent.api.faultevent;

import com.cyvovex.adapter.api.agent.event.AgentAdapterEventHandlerInterface;
import com.cyvovex.adapter.api.agent.event.AgentEventContext;
import com.cyvovex.adapter.api.agent.event.snmp.SnmpProtocolEvent;
import com.cyvovex.adapter.api.eventdescriptor.EventDescriptorInterface;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDescriptorDataBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;

import java.util.List;

/**
 * This class is a base API Class for SNMP Traps. The handleEvent method is
 * used for getting event data from SNMP Traps.
 * 
 * 
 * 
 */
public abstract class EventSnmpTrapHandlerBase implements AgentAdapterEventHandlerInterface<SnmpProtocolEvent> {

	/**
	 * This method is the process method that calls the translate method that
	 * gathers the EventDescriptors
	 * 
	 * 
	 * 
	 */
	@Override
	public List<? extends EventDescriptorInterface<?>> handleEvent(SnmpProtocolEvent protocolEvent, AgentEventContext context) {
		// The trace runs before translation, so the event is logged even when translation throws.
		Trace.info(getClass(), "handleEvent() called for NE: " + context.getNEIdentifer() + " with SnmpProtocolEvent " + protocolEvent.getEventName() + " EventString: " + protocolEvent.getEventDisplayString());
		EventDescriptorDataBuilder dataBuilder = translateEventSnmpTrap(protocolEvent, context);
		// A null builder yields null rather than an empty list, so callers must check for null.
		if (dataBuilder != null) {
			return dataBuilder.getEventDescriptorList();
		}
		return null;
	}

	/**
	 * Method intended to be implemented to process the protocolEvent and return
	 * a response EventDataBuilder containing zero of more EventDescriptors
	 * relating to the data received.
	 * 
	 * 
	 * 
	 */
	public abstract EventDescriptorDataBuilder translateEventSnmpTrap(SnmpProtocolEvent protocolEvent, AgentEventContext context);

	/**
	 * For example, ("Link down", "port 3") gives "Link down: port 3". A null part is written as
	 * "null".
	 */
	public String formatEventRawMessage(String causeDescription, String rawMessage) {
		return causeDescription + ": " + rawMessage;
	}

}
