package com.cyvovex.adapter.api.agent.event;

import java.util.List;

/**
 * Receives the events an NE sends while a command that waits for events is outstanding. The
 * command ends when a returned descriptor is completed.
 *
 * @param <E> the kind of protocol event handled
 */
public interface AgentAdapterCommandEventHandlerInterface<E extends ProtocolEvent> {

    public List<? extends CommandEventDescriptorInterface> handleEvent(E event, AgentEventContext eventContext);
}
