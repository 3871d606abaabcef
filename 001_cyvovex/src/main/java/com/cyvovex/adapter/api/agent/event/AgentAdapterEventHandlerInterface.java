package com.cyvovex.adapter.api.agent.event;

import com.cyvovex.adapter.api.eventdescriptor.EventDescriptorInterface;

import java.util.List;

/**
 * An adapter's handler for the events an NE sends on its own; it turns each into the events sent
 * to the NMS.
 *
 * @param <E> the kind of protocol event handled
 */
public interface AgentAdapterEventHandlerInterface<E extends ProtocolEvent> {

    /**
     * @return the events to send, or null for none
     */
    public List<? extends EventDescriptorInterface<?>> handleEvent(E event, AgentEventContext context);
}
