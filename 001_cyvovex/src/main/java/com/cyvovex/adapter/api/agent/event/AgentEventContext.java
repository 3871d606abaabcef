package com.cyvovex.adapter.api.agent.event;

/**
 * What the agent tells an event handler about where an event came from.
 */
public interface AgentEventContext {

    /**
     * @return the identifier of the NE that sent the event
     */
    public String getNEIdentifer();
}
